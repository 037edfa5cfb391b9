package app.actions;

import J5.B_2;

import M5.K_2;
import M5.P_2;
import M5.d0_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.dao.RecordingController;

import locator.ServiceLocator;

import app.media.AppRepository;

import z5.h;

public final class MoreViewModel extends ViewModel {
    public final AppRepository moreHelper;
    public final M5.b_2 intents;
    public final L5.d_2 intentChannel;
    public final M5.b_2 messages;
    public final L5.d_2 messageChannel;
    public final K_2 progress;
    public final d0_2 progressMutable;
    public final RecordingController sender;

    /**
     * Each recognised action passes its own task to B_2.n with viewModelScope, which is cancelled
     * when the view model is cleared. Other actions do nothing, and repeated clicks create
     * repeated tasks.
     */
    public final void handleAction(ServiceLocator serviceLocator) {
        // OnFaqClicked maps to ReviewRequestFlow.
        if (serviceLocator instanceof OnFaqClicked) {
            B_2.n(ViewModelKt.getViewModelScope(this), null, 0, new ReviewRequestFlow(this, null), 3);
            return;
        }
        if (serviceLocator instanceof OnSendFeedbackClicked) {
            B_2.n(ViewModelKt.getViewModelScope(this), null, 0, new AwaitedIntentLauncher(this, null), 3);
            return;
        }
        if (serviceLocator instanceof OnRateClicked) {
            B_2.n(ViewModelKt.getViewModelScope(this), null, 0, new OpenPlayStoreListing(this, null), 3);
            return;
        }
        // Each action type matches only one branch, so this chain needs no early returns.
        if (serviceLocator instanceof OnMoreAppsClicked) {
            B_2.n(ViewModelKt.getViewModelScope(this), null, 0, new OpenDeveloperPage(this, null), 3);
        } else if (serviceLocator instanceof OnTellFriendClicked) {
            B_2.n(ViewModelKt.getViewModelScope(this), null, 0, new ShareAppChooser(this, null), 3);
        } else if (serviceLocator instanceof OnFollowUsOnFacebookClicked) {
            B_2.n(ViewModelKt.getViewModelScope(this), null, 0, new OpenFacebookPage(this, null), 3);
        }
    }

    public MoreViewModel(RecordingController recordingController, AppRepository appRepository) {
        h.e(recordingController, "sender");
        h.e(appRepository, "moreHelper");
        this.sender = recordingController;
        this.moreHelper = appRepository;
        // Progress starts false, unlike the FAQ screen, so no dialog shows until an action sets
        // it.
        d0_2 createStateFlow = P_2.c(Boolean.FALSE);
        this.progressMutable = createStateFlow;
        this.progress = new K_2(createStateFlow);
        // Intents and messages each get their own channel and wrapper, so a collector of one never
        // receives the other.
        L5.d_2 createChannel = h4.b_2.a(0, 0, 7);
        this.intentChannel = createChannel;
        this.intents = new M5.b_2(createChannel);
        L5.d_2 createMessageChannel = h4.b_2.a(0, 0, 7);
        this.messageChannel = createMessageChannel;
        this.messages = new M5.b_2(createMessageChannel);
    }
}
