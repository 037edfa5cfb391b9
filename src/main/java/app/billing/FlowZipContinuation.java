package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowZipContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final FlowCollector wrapper;

    public FlowZipContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.wrapper = collector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Re-enters wrapper.emit with this continuation. Setting the sign bit of label marks the call
        // as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.wrapper.emit(null, this);
    }
}
