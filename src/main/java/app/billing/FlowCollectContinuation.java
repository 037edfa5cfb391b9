package app.billing;

import M5.D_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final D_2 wrapper;

    public FlowCollectContinuation(D_2 collector, Continuation continuation) {
        super(continuation);
        this.wrapper = collector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Resuming re-enters wrapper.a with this continuation. The sign bit of label flags that
        // this is a resume.
        this.label |= Integer.MIN_VALUE;
        return this.wrapper.a(null, this);
    }
}
