package app.billing;

import M5.D_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final D_2 wrapper;

    public FlowEmitContinuation(D_2 collector, Continuation continuation) {
        super(continuation);
        this.wrapper = collector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit set on label tells wrapper.a this call is a resume, not a first entry.
        this.label |= Integer.MIN_VALUE;
        return this.wrapper.a(null, this);
    }
}
