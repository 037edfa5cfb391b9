/*
 * Handles the buttons of PromoDialog's confirm popup and the close icon of its news popup.
 */
package popup;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class PromoButtonClickListener implements View.OnClickListener {
    public final PromoDialog dialog;
    public final int kind;

    public PromoButtonClickListener(PromoDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 runs the callback and then dismisses; kinds 1 and 2 only dismiss. In the news
        // popup the dismiss listener still runs the callback.
        switch (kind) {
            case 0:
                ((Function0) dialog.callback).invoke();
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;

        }
    }

}
