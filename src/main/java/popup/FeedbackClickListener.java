/*
 * Reports the mood chosen in the wake-up mood popup to the FeedbackDialog's one-argument callback,
 * then closes the dialog.
 */
package popup;

import app.maintenance.WakeUpMood;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackDialog dialog;
    public final int kind;

    public FeedbackClickListener(FeedbackDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 sends GOOD, 1 NORMAL and any other kind BAD, and the callback runs before
        // cancel(). The cast needs a dialog built with the Function1 constructor, or it throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ((Function1) dialog.callback).invoke(WakeUpMood.GOOD);
                dialog.cancel();
                return;
            case 1:
                ((Function1) dialog.callback).invoke(WakeUpMood.NORMAL);
                dialog.cancel();
                return;
            default:
                ((Function1) dialog.callback).invoke(WakeUpMood.BAD);
                dialog.cancel();
                return;

        }
    }

}
