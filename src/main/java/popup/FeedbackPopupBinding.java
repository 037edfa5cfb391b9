/*
 * Holds the four views of the feedback popup: a close image, an OK button and the message text
 * under the root. The constructor only stores the references it is handed.
 */
package popup;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the feedback popup layout (2131427487) that FeedbackDialog uses. */
public final class FeedbackPopupBinding {
    public final ConstraintLayout root;
    public final ImageView closeButton;
    public final Button okButton;
    public final TextView messageText;

    public FeedbackPopupBinding(ConstraintLayout root, ImageView closeButton, Button okButton, TextView messageText) {
        this.root = root;
        this.closeButton = closeButton;
        this.okButton = okButton;
        this.messageText = messageText;
    }
}
