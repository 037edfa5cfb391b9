/*
 * Adapts a b0 into a Flow whose collect passes the downstream collector, wrapped in a D_2 tagged
 * with a number chosen by caseIndex, to flow.e. A suspended result is passed straight back so the
 * caller also suspends; any other result becomes Unit.
 */
package app.billing;

import M5.D_2;
import M5.b0;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedFlowAdapter implements Flow {
    public final int caseIndex;
    public final b0 flow;

    /**
     * Note the parameter order: source flow first, then index.
     */
    public IndexedFlowAdapter(b0 sourceFlow, int index) {
        this.caseIndex = index;
        this.flow = sourceFlow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Mapping: caseIndex 0 gives 5, 1 gives 6, 2 gives 7, 3 gives 8; every other value,
        // including 4 or a negative index, falls to default and gives 9.
        switch (this.caseIndex) {
            case 0:
                Object collect = this.flow.e(new D_2(flowCollector, 5), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = this.flow.e(new D_2(flowCollector, 6), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                Object collect3 = this.flow.e(new D_2(flowCollector, 7), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                Object collect4 = this.flow.e(new D_2(flowCollector, 8), continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            default:
                Object collect5 = this.flow.e(new D_2(flowCollector, 9), continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
        }
    }
}
