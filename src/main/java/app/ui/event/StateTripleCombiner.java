/*
 * A four-argument suspend function that packs a ReportTab, a loading boolean and a recordings list
 * into a Kotlin Triple in that order, with the fourth argument being the continuation. Its shape
 * fits a transform combining three flows, and its Triple is what RecordingsEmptyState unpacks.
 */
package app.ui.event;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class StateTripleCombiner extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public ReportTab tab;
    public boolean loading;
    public List recordings;

    public StateTripleCombiner(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ReportTab reportTab = (ReportTab) obj;
        boolean loadingValue = ((Boolean) obj2).booleanValue();
        List list = (List) obj3;
        // Each call builds a fresh instance, so separate invocations never share the three fields.
        StateTripleCombiner stateTripleCombiner = new StateTripleCombiner(4, (Continuation) obj4);
        stateTripleCombiner.tab = reportTab;
        stateTripleCombiner.loading = loadingValue;
        stateTripleCombiner.recordings = list;
        return stateTripleCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return new Triple(this.tab, Boolean.valueOf(this.loading), this.recordings);
    }
}
