/*
 * Inflates the welcome popup and finds its five required views, permission layout and button, next
 * layout, next button and more button, in that fixed order. Any missing view stops the chain, and
 * inflate throws a NullPointerException naming it. The constructor is private, so inflate is the
 * only way to build the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletix.sleepcenter.R;

/**
 * Binding of layout popup_welcome: the permission step (text and button) and the next step with
 * its two buttons.
 */
public final class PopupWelcomeBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final LinearLayout permissionLayout;
    public final Button permissionButton;
    public final LinearLayout nextLayout;
    public final Button nextButton;
    public final Button moreButton;

    private PopupWelcomeBinding(LinearLayout rootView, LinearLayout permissionLayout, Button permissionButton, LinearLayout nextLayout, Button nextButton, Button moreButton) {
        this.rootView = rootView;
        this.permissionLayout = permissionLayout;
        this.permissionButton = permissionButton;
        this.nextLayout = nextLayout;
        this.nextButton = nextButton;
        this.moreButton = moreButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PopupWelcomeBinding inflate(LayoutInflater inflater) {
        // With a null parent, LayoutInflater drops the layout_ attributes of the popup's root, so
        // its size comes from whatever window or container the caller later puts it in.
        View root = inflater.inflate(R.layout.popup_welcome, null, false);
        // id is reassigned just before each lookup; when a lookup returns null, the chain stops
        // there and id still holds that view's id for the exception below.
        int id = R.id.permission_layout;
        LinearLayout permissionLayout = ViewBindings.findChildViewById(root, id);
        if (permissionLayout != null) {
            id = R.id.permission_button;
            Button permissionButton = ViewBindings.findChildViewById(root, id);
            if (permissionButton != null) {
                id = R.id.next_layout;
                LinearLayout nextLayout = ViewBindings.findChildViewById(root, id);
                if (nextLayout != null) {
                    id = R.id.next_button;
                    Button nextButton = ViewBindings.findChildViewById(root, id);
                    if (nextButton != null) {
                        id = R.id.more_button;
                        Button moreButton = ViewBindings.findChildViewById(root, id);
                        if (moreButton != null) {
                            // Reached only when all five lookups succeeded; the root must be a
                            // LinearLayout or the cast throws.
                            return new PopupWelcomeBinding((LinearLayout) root, permissionLayout, permissionButton, nextLayout, nextButton, moreButton);
                        }
                    }
                }
            }
        }
        // Reached through any failed check, for example a missing next_layout leaves id at
        // next_layout, so only the first missing view is named even if later ones are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
