/*
 * View model for the more screen. handleAction maps each MoreAction to a coroutine task launched
 * in viewModelScope, and each task is given this view model, so it can reach the sender,
 * moreHelper, the progress flag and the two outbound channels. progress starts false, unlike on
 * the FAQ screen, and is exposed read-only through asStateFlow. intents and messages are one-shot
 * streams, each backed by a rendezvous channel.
 */
package app.actions;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.dao.RecordingController;
import app.dao.RecordingSender;

import app.media.AppRepository;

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

public final class MoreViewModel extends ViewModel {
    /**
     * Null-checked in the constructor and exposed as a public field to anything holding this view
     * model, including the launched tasks.
     */
    public final AppRepository moreHelper;
    /**
     * receiveAsFlow over intentChannel: each Intent is delivered to one collector only, and values
     * are not replayed to later collectors.
     */
    public final Flow<Intent> intents;
    public final Channel<Intent> intentChannel;
    /**
     * Typed as Object, so the compiler does not restrict what is sent here; collectors must cast
     * each value.
     */
    public final Flow<Object> messages;
    public final Channel<Object> messageChannel;
    public final StateFlow<Boolean> progress;
    public final MutableStateFlow<Boolean> progressMutable;
    public final RecordingSender sender;

    /**
     * Each recognised action passes its own task to launch with viewModelScope, which is cancelled
     * when the view model is cleared. Other actions do nothing, and repeated clicks create
     * repeated tasks.
     */
    public final void handleAction(MoreAction serviceLocator) {
        if (serviceLocator instanceof OnFaqClicked) {
            // The early returns here and in the next two branches stop the type checks after the
            // first match.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReviewRequestFlow(this, null));
            return;
        }
        if (serviceLocator instanceof OnSendFeedbackClicked) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AwaitedIntentLauncher(this, null));
            return;
        }
        if (serviceLocator instanceof OnRateClicked) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenPlayStoreListing(this, null));
            return;
        }
        if (serviceLocator instanceof OnMoreAppsClicked) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenDeveloperPage(this, null));
        } else if (serviceLocator instanceof OnTellFriendClicked) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareAppChooser(this, null));
        } else if (serviceLocator instanceof OnFollowUsOnFacebookClicked) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenFacebookPage(this, null));
        }
    }

    public MoreViewModel(RecordingSender recordingController, AppRepository appRepository) {
        Intrinsics.checkNotNullParameter(recordingController, "sender");
        Intrinsics.checkNotNullParameter(appRepository, "moreHelper");
        this.sender = recordingController;
        this.moreHelper = appRepository;
        // Initial value false; a StateFlow always holds a value, so a new collector receives false
        // at once.
        MutableStateFlow<Boolean> createStateFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.progressMutable = createStateFlow;
        this.progress = FlowKt.asStateFlow(createStateFlow);
        // Capacity 0 with BufferOverflow.SUSPEND: a send waits until a collector is ready to
        // receive.
        Channel<Intent> createChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.intentChannel = createChannel;
        this.intents = FlowKt.receiveAsFlow(createChannel);
        // messageChannel uses the same rendezvous setup, so a send on either stream waits only for
        // its own collector.
        Channel<Object> createMessageChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.messageChannel = createMessageChannel;
        this.messages = FlowKt.receiveAsFlow(createMessageChannel);
    }
}
