/*
 * Joins two boolean values into a kotlin Pair inside a three-argument suspend function. invoke
 * unboxes the two flags, stores them in first and second on a new instance bound to the given
 * continuation, and runs invokeSuspend at once, which returns Pair(first, second) in argument
 * order.
 */
package app.media;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class PairMapper extends SuspendLambda implements Function3 {
    public boolean first;
    public boolean second;

    public PairMapper(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // A null flag throws NullPointerException on unboxing, before any instance is built.
        boolean freeModeSettingsEnabled = (Boolean) p1;
        boolean freeSoundsAccessPaid = (Boolean) p2;
        Continuation continuation = (Continuation) p3;
        PairMapper pairMapper = new PairMapper(3, continuation);
        pairMapper.first = freeModeSettingsEnabled;
        pairMapper.second = freeSoundsAccessPaid;
        return pairMapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean freeModeSettingsEnabled = this.first;
        boolean freeSoundsAccessPaid = this.second;
        return new Pair(freeModeSettingsEnabled, freeSoundsAccessPaid);
    }
}
