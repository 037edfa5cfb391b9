package app.settings.flow;

import j$.time.LocalTime;

import l5.Pair;
import p5.Continuation;
import r5.SuspendLambda;
import y5.Function3;
import l5.Unit;

/**
 * Joins the latest enabled flag and time into a Pair. Each invoke builds a new instance, so calls
 * share no fields.
 */
public final class ReminderPairCreator extends SuspendLambda implements Function3 {
    public boolean enabled;
    public LocalTime time;

    public ReminderPairCreator(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object enabled, Object time, Object continuation) {
        // Unboxing a null flag throws NullPointerException.
        boolean bool = (Boolean) enabled;
        LocalTime localTime = (LocalTime) time;
        Continuation continuationValue = (Continuation) continuation;
        ReminderPairCreator creator = new ReminderPairCreator(3, continuationValue);
        creator.enabled = bool;
        creator.time = localTime;
        // Runs at once and returns the Pair directly, without suspending.
        return creator.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        b3.a_2.throwOnFailure(result);
        boolean bool = this.enabled;
        LocalTime localTime = this.time;
        return new Pair(bool, localTime);
    }
}
