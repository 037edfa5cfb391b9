/*
 * Holds the wake-up mood popup's root and its three answer buttons: bad, good and normal, with no
 * button for an unknown mood. The constructor only stores the references passed in.
 */
package popup;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the wake-up mood popup layout (2131427489) that FeedbackDialog uses. */
public final class WakeUpMoodPopupBinding {
    public final ConstraintLayout root;
    public final Button badButton;
    public final Button goodButton;
    public final Button normalButton;

    public WakeUpMoodPopupBinding(ConstraintLayout root, Button badButton, Button goodButton, Button normalButton) {
        this.root = root;
        this.badButton = badButton;
        this.goodButton = goodButton;
        this.normalButton = normalButton;
    }
}
