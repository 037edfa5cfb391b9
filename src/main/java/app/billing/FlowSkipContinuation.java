package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowSkipContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final FlowCollector wrapper;

    public FlowSkipContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.wrapper = collector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Marks a resume via the sign bit of label, then re-enters wrapper.emit with this same
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.wrapper.emit(null, this);
    }
}
