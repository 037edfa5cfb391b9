/*
 * Resume record for a suspended AppRepository.loadItem call. invokeSuspend stores the delivered
 * result, sets the sign bit of label, and calls loadItem(0, this) again, returning whatever it
 * returns.
 */
package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppRepository owner;

    public StateContinuation(AppRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadItem(0, this);
    }
}
