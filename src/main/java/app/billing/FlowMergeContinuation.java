package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowMergeContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final FlowCollector wrapper;

    public FlowMergeContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.wrapper = collector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Resumes through wrapper.emit with this continuation. The sign bit on label distinguishes
        // the resume from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.wrapper.emit(null, this);
    }
}
