/*
 * Combines a reminder enabled flag and a LocalTime into a kotlin Pair of (enabled, time). Each
 * invoke builds a new three-argument instance, stores both values in its fields and returns
 * invokeSuspend's Pair directly, unlike the Function2 lambdas here, which return Unit.
 */
package app.settings.flow;

import java.time.LocalTime;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ReminderPairCreator extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean enabled;
    public LocalTime time;

    public ReminderPairCreator(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object enabled, Object time, Object continuation) {
        // Unboxing throws NullPointerException on a null flag, while a null time passes through
        // into the Pair.
        boolean bool = (Boolean) enabled;
        LocalTime localTime = (LocalTime) time;
        Continuation continuationValue = (Continuation) continuation;
        ReminderPairCreator creator = new ReminderPairCreator(3, continuationValue);
        creator.enabled = bool;
        creator.time = localTime;
        return creator.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean bool = this.enabled;
        LocalTime localTime = this.time;
        return new Pair(bool, localTime);
    }
}
