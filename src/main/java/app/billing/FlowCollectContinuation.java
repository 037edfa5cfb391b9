package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final FlowCollector wrapper;

    public FlowCollectContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.wrapper = collector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Resuming re-enters wrapper.emit with this continuation. The sign bit of label flags that
        // this is a resume.
        this.label |= Integer.MIN_VALUE;
        return this.wrapper.emit(null, this);
    }
}
