/*
 * Runs an action when a dialog is dismissed: for kind 0 the callback of a PromoDialog's news
 * popup, otherwise the dismiss action of a RecordingDateSection.
 */
package popup;

import app.audio.RecorderTask;

import android.app.Dialog;
import android.content.DialogInterface;

public final class PromoDismissListener implements DialogInterface.OnDismissListener {
    public final Dialog dialog;
    public final int kind;
    
    public PromoDismissListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // The cast follows kind, so kind 0 needs a PromoDialog and any other kind a
        // RecordingDateSection. Otherwise a ClassCastException is thrown at dismissal.
        switch (kind) {
            case 0:
                ((RecorderTask) ((PromoDialog) this.dialog).callback).invoke();
                return;
            default:
                ((RecordingDateSection) this.dialog).dismissAction.invoke();
                return;
        }
    }

}
