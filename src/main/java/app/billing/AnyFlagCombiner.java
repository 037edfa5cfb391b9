/*
 * Combines three boolean inputs into one by logical OR, as a four-argument suspend function whose
 * last argument is the continuation. invoke unboxes the inputs, copies them into a fresh instance
 * and runs its invokeSuspend at once, so the result comes back without suspending.
 */
package app.billing;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class AnyFlagCombiner extends SuspendLambda implements Function4<Boolean, Boolean, Boolean, Continuation<? super Boolean>, Object> {
    public boolean first;
    public boolean second;
    public boolean third;

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Boolean bool, Boolean bool2, Boolean bool3, Continuation<? super Boolean> continuation) {
        boolean booleanValue = bool.booleanValue();
        boolean booleanValue2 = bool2.booleanValue();
        boolean booleanValue3 = bool3.booleanValue();
        // A fresh instance per call keeps the three fields from being shared between invocations;
        // arity 4 counts the continuation with the three flags.
        AnyFlagCombiner anyFlagCombiner = new AnyFlagCombiner(4, continuation);
        anyFlagCombiner.first = booleanValue;
        anyFlagCombiner.second = booleanValue2;
        anyFlagCombiner.third = booleanValue3;
        return anyFlagCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Example: false, false, true gives true; only all three false gives false.
        return Boolean.valueOf(this.first || this.second || this.third);
    }

    public AnyFlagCombiner(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
