/*
 * Continuation state for RecordingsViewModel.shareSelected: on resumption it stores the result,
 * sets the label's sign bit and calls shareSelected again with the owning view model and itself,
 * so that function can continue from its saved label.
 */
package app.ui.event;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public RecordingsViewModel viewModel;
    public Object result;
    public int label;
    public final RecordingsViewModel owner;

    public ViewModelContinuation(RecordingsViewModel recordingsViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = recordingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return RecordingsViewModel.shareSelected(this.owner, this);
    }
}
