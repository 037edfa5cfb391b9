/*
 * View model behind the FAQ page. It holds a progress flag that starts true and is cleared when a
 * page finishes loading, plus a one-off stream of StartFeedbackIntent values. handleAction is the
 * single entry point: FaqWebViewClient feeds it page and contact events, and the contact event
 * starts a ProgressIntentLauncher task in viewModelScope that is given this view model.
 */
package app.actions;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.dao.RecordingController;
import app.dao.RecordingSender;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FaqViewModel extends ViewModel {
    /**
     * Built with receiveAsFlow over actionChannel, so each sent value goes to one collector only
     * and is not replayed to later collectors.
     */
    public final Flow<StartFeedbackIntent> actions;
    public final Channel<StartFeedbackIntent> actionChannel;
    public final StateFlow<Boolean> progress;
    public final MutableStateFlow<Boolean> progressMutable;
    public final RecordingSender sender;

    public final void handleAction(FaqAction action) {
        if (action instanceof OnLoadingPageFinished) {
            Boolean bool = Boolean.FALSE;
            MutableStateFlow<Boolean> mutableStateFlow = this.progressMutable;
            mutableStateFlow.getClass();
            // Moves progress from its initial true to false; StateFlow drops equal values, so
            // later finished pages emit nothing new.
            mutableStateFlow.setValue(bool);
        } else if (action instanceof OnContactUsClicked) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressIntentLauncher(this, null));
        }
    }

    public FaqViewModel(RecordingSender recordingController) {
        Intrinsics.checkNotNullParameter(recordingController, "sender");
        this.sender = recordingController;
        MutableStateFlow<Boolean> createStateFlow = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this.progressMutable = createStateFlow;
        this.progress = FlowKt.asStateFlow(createStateFlow);
        // Capacity 0 with BufferOverflow.SUSPEND makes a rendezvous channel: a send waits until a
        // collector takes the value.
        Channel<StartFeedbackIntent> createChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.actionChannel = createChannel;
        this.actions = FlowKt.receiveAsFlow(createChannel);
    }
}
