/*
 * Continuation that stores the value it is resumed with, sets a flag bit in state, and calls
 * outer.a with itself as the continuation argument.
 */
package app.ui.event;

import p5.Continuation;

import r5.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final M5.t_2 outer;

    public ResumeContinuation(M5.t_2 outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        return this.outer.a(null, this);
    }
}
