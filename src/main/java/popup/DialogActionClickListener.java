/*
 * Forwards a click to one of three no-argument actions held by a RecordingDateSection, chosen by
 * the kind given at construction.
 */
package popup;

import android.view.View;

public final class DialogActionClickListener implements View.OnClickListener {
    public final RecordingDateSection dialog;
    public final int kind;

    public DialogActionClickListener(RecordingDateSection dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 runs the first action and 1 the second; any other value, such as 2 or -1, runs
        // the third. The dialog is not closed here.
        switch (kind) {
            case 0:
                dialog.firstButtonAction.invoke();
                return;
            case 1:
                dialog.secondButtonAction.invoke();
                return;
            default:
                dialog.thirdButtonAction.invoke();
                return;

        }
    }

}
