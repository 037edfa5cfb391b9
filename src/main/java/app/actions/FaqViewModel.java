package app.actions;

import J5.B_2;

import M5.K_2;
import M5.P_2;
import M5.d0_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.internal.measurement.j1_2;

import app.dao.RecordingController;

import z5.h;

public final class FaqViewModel extends ViewModel {
    public final M5.b_2 actions;
    public final L5.d_2 actionChannel;
    public final K_2 progress;
    public final d0_2 progressMutable;
    public final RecordingController sender;

    /**
     * Only these two actions are handled; any other action is ignored.
     */
    public final void handleAction(j1_2 action) {
        if (action instanceof OnLoadingPageFinished) {
            Boolean bool = Boolean.FALSE;
            d0_2 mutableStateFlow = this.progressMutable;
            mutableStateFlow.getClass();
            // Only the loading-finished action turns progress off, and nothing in this class turns
            // it back on.
            mutableStateFlow.m(null, bool);
        } else if (action instanceof OnContactUsClicked) {
            // The contact task is tied to viewModelScope, which is cancelled when the view model
            // is cleared.
            B_2.n(ViewModelKt.getViewModelScope(this), null, 0, new ProgressIntentLauncher(this, null), 3);
        }
    }

    public FaqViewModel(RecordingController recordingController) {
        h.e(recordingController, "sender");
        this.sender = recordingController;
        // Progress starts true, so the dialog shows until the first page finishes.
        d0_2 createStateFlow = P_2.c(Boolean.TRUE);
        this.progressMutable = createStateFlow;
        this.progress = new K_2(createStateFlow);
        L5.d_2 createChannel = h4.b_2.a(0, 0, 7);
        this.actionChannel = createChannel;
        this.actions = new M5.b_2(createChannel);
    }
}
