package app.billing;

import M5.D_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowSkipContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final D_2 wrapper;

    public FlowSkipContinuation(D_2 collector, Continuation continuation) {
        super(continuation);
        this.wrapper = collector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Marks a resume via the sign bit of label, then re-enters wrapper.a with this same
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.wrapper.a(null, this);
    }
}
