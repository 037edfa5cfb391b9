/*
 * Holds the five views of the confirm popup so the dialog can wire the confirm, decline and close
 * controls and set the message text. The constructor only stores the references it is given.
 */
package popup;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the confirm popup layout (2131427485) that PromoDialog uses. */
public final class ConfirmPopupBinding {
    public final ConstraintLayout root;
    public final Button confirmButton;
    /**
     * The close control is an ImageView, not a Button.
     */
    public final ImageView closeButton;
    public final Button declineButton;
    public final TextView messageText;

    public ConfirmPopupBinding(ConstraintLayout root, Button confirmButton, ImageView closeButton, Button declineButton, TextView messageText) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.declineButton = declineButton;
        this.messageText = messageText;
    }
}
