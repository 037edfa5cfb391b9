package app.settings.factors;

import android.app.Dialog;

import com.briletix.sleepcenter.settings.factors.FactorsFragment;

import y1.J_2;

public final class FactorsUiCollector extends r5.g_2 implements y5.p_2 {
    public Object value;
    public final FactorsFragment fragment;

    public FactorsUiCollector(FactorsFragment fragment, p5.d_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final p5.d_2 b(Object value, p5.d_2 completion) {
        FactorsUiCollector collector = new FactorsUiCollector(this.fragment, completion);
        collector.value = value;
        return collector;
    }

    /**
     * Each emitted state goes into a fresh collector made by b, which runs straight away, so no
     * value field is shared between emissions.
     */
    @Override
    public final Object l(Object state, Object completion) {
        FactorsUiCollector collector = (FactorsUiCollector)this.b((FactorsUiState)state, (p5.d_2)completion);
        l5.m_2 unit = l5.m_2.a;
        collector.p(unit);
        return unit;
    }

    /**
     * The fragment's progressHUD and factorsAdapter must be set before the first state arrives,
     * otherwise throw null raises NullPointerException.
     */
    @Override
    public final Object p(Object result) {
        b3.a_2.f0(result);
        FactorsUiState state = (FactorsUiState)this.value;
        Dialog progressHUD;
        if (state.isLoading) {
            progressHUD = this.fragment.progressHUD;
            if (progressHUD == null) {
                z5.h.g("progressHUD");
                throw null;
            }

            progressHUD.show();
        } else {
            J_2 adapter = this.fragment.factorsAdapter;
            if (adapter == null) {
                z5.h.g("factorsAdapter");
                throw null;
            }

            // The list reaches the adapter before the HUD is cancelled, so the dialog stays up
            // until the new data is submitted.
            adapter.u(state.factors);
            progressHUD = this.fragment.progressHUD;
            if (progressHUD == null) {
                z5.h.g("progressHUD");
                throw null;
            }

            progressHUD.cancel();
        }

        return l5.m_2.a;
    }
}
