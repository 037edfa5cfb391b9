/*
 * Suspend lambda whose body passes its incoming result to b3.a_2.f0 and then returns null,
 * whatever that result was.
 */
package app.ui.event;

import p5.Continuation;

import r5.SuspendLambda;

public final class DiscardResultSuspendLambda extends SuspendLambda implements l5.a_2 {

    public DiscardResultSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b3.a_2.f0(obj);
        return null;
    }
}
