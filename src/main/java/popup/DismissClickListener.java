/*
 * Closes a FeedbackDialog on click; kind only tells the instances apart, since every kind
 * dismisses.
 */
package popup;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final FeedbackDialog dialog;
    public final int kind;

    public DismissClickListener(FeedbackDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Dismissing reaches the dialog's onStop, which runs the callback of the feedback popup.
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;

        }
    }

}
