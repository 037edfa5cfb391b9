/*
 * Inflates one factor row and finds its title text and delete button, failing with a
 * NullPointerException that names the missing id. Unlike the other bindings it does not implement
 * ViewBinding, so callers use root directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.briletix.sleepcenter.R;

/** Binding of layout item_factor_row, one row of the factors list: the title and the delete button. */
public final class FactorItemBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final ImageButton button;

    public FactorItemBinding(ConstraintLayout root, TextView title, ImageButton button) {
        this.root = root;
        this.title = title;
        this.button = button;
    }

    public static FactorItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is always inflated unattached and then added by hand when asked, so parent may
        // be null only when attachToParent is false.
        View view = inflater.inflate(R.layout.item_factor_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        TextView title = ViewBindings.findChildViewById(view, R.id.factor_row_title);
        ImageButton button = ViewBindings.findChildViewById(view, R.id.factor_row_delete);
        // Both views are looked up before the check; if both are missing, the title's id is the
        // one reported.
        if (title == null || button == null) {
            int missingId = title == null ? R.id.factor_row_title : R.id.factor_row_delete;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        return new FactorItemBinding((ConstraintLayout) view, title, button);
    }
}
