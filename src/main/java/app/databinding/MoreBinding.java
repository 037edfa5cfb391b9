/*
 * Wraps the inflated More screen layout so its root ConstraintLayout and six buttons are reachable
 * as typed fields. The static bind looks up each button by id in a fixed order and stops at the
 * first one it cannot find. It then passes the buttons it found to the constructor by position, so
 * the order of the id array must match the order of the constructor's parameters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletix.sleepcenter.R;

/** View binding of layout more: the six buttons of the More screen. */
public final class MoreBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button facebookButton;
    public final Button tellFriendButton;
    public final Button faqButton;
    public final Button feedbackButton;
    public final Button moreAppsButton;
    public final Button rateButton;

    public MoreBinding(ConstraintLayout rootView, Button facebookButton, Button tellFriendButton, Button faqButton,
            Button feedbackButton, Button moreAppsButton, Button rateButton) {
        this.rootView = rootView;
        this.facebookButton = facebookButton;
        this.tellFriendButton = tellFriendButton;
        this.faqButton = faqButton;
        this.feedbackButton = feedbackButton;
        this.moreAppsButton = moreAppsButton;
        this.rateButton = rateButton;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /** Binds the inflated layout; a missing view fails with a NullPointerException naming its id. */
    public static MoreBinding bind(View rootView) {
        // The order here fixes buttons[0] through buttons[5]. For example, index 2 is faqButton,
        // so reordering this array without also reordering the constructor call would wire fields
        // to the wrong views.
        int[] ids = {R.id.facebookButton, R.id.tellFriendButton, R.id.faqButton, R.id.feedbackButton,
                R.id.moreAppsButton, R.id.rateButton};
        Button[] buttons = new Button[ids.length];
        for (int i = 0; i < ids.length; i++) {
            buttons[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (buttons[i] == null) {
                // Lookup stops at the first absent button, so ids after it are never checked.
                String resourceName = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // The cast requires the root passed in to be a ConstraintLayout; any other root type
        // throws ClassCastException here.
        return new MoreBinding((ConstraintLayout) rootView, buttons[0], buttons[1], buttons[2], buttons[3],
                buttons[4], buttons[5]);
    }
}
