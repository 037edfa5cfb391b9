/*
 * A dialog click handler whose constructor value selects the call. Action 0 dismisses the dialog;
 * 1 and any other value cancel it, which also fires the dialog's cancel listener.
 */
package app.media;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.cancel();
                return;
            default:
                dialog.cancel();
                return;
        }
    }
}
