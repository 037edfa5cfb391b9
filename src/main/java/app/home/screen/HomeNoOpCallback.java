package app.home.screen;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Back-press callback of the Home screen. While a session records it is enabled and its handler
 * does nothing, so Back cannot leave Home; otherwise Back works as usual. callback, when set, is
 * run by HomeStateObserver after each change of the recording flag.
 */
public final class HomeNoOpCallback extends OnBackPressedCallback {
    public Function0<Unit> callback;

    public HomeNoOpCallback() {
        super(false);
    }

    public final boolean isRecording() {
        return isEnabled();
    }

    public final void setRecording(boolean recording) {
        setEnabled(recording);
    }

    // Intentionally does nothing.
    @Override
    public final void handleOnBackPressed() {
    }
}
