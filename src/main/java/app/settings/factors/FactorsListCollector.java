/*
 * Receives each emitted list of factors, publishes it as a non-loading FactorsUiState in the view
 * model's state holder, and mirrors it into the view model's own factors list. l builds a fresh
 * copy through b that holds the list in value, then runs p on that copy.
 */
package app.settings.factors;

import M5.d0_2;

import java.util.ArrayList;
import java.util.List;

public final class FactorsListCollector extends r5.g_2 implements y5.p_2 {
    public Object value;
    public final FactorsViewModel viewModel;

    public FactorsListCollector(FactorsViewModel viewModel, p5.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final p5.d_2 b(Object value, p5.d_2 completion) {
        // Each call gets its own instance, so the list stored in value belongs to that call alone.
        FactorsListCollector collector = new FactorsListCollector(this.viewModel, completion);
        collector.value = value;
        return collector;
    }

    @Override
    public final Object l(Object factors, Object completion) {
        FactorsListCollector collector = (FactorsListCollector)this.b((List)factors, (p5.d_2)completion);
        l5.m_2 unit = l5.m_2.a;
        collector.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        b3.a_2.f0(result);
        List factors = (List)this.value;

        FactorsViewModel viewModel = this.viewModel;
        d0_2 state = viewModel.factorsState;
        FactorsUiState current;
        // Reads the current state with k and repeats until j accepts replacing it with the new
        // state whose loading flag is false.
        do {
            current = (FactorsUiState)state.k();
            z5.h.e(factors, "factors");
        } while(!state.j(current, new FactorsUiState(factors, false)));

        ArrayList list = viewModel.factors;
        // Clearing before addAll makes the list an exact copy of the latest emission rather than
        // an accumulation; this is the list that OnFactorMoved swaps entries in.
        list.clear();
        list.addAll(factors);

        return l5.m_2.a;
    }
}
