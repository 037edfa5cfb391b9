package app.billing;

import M5.D_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowBufferContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final D_2 wrapper;

    public FlowBufferContinuation(D_2 collector, Continuation continuation) {
        super(continuation);
        this.wrapper = collector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit on label flags a resume before control re-enters wrapper.a with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.wrapper.a(null, this);
    }
}
