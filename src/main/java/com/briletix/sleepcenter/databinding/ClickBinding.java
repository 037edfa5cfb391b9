/*
 * Inflates one trash row and holds its views. Each child is looked up by id with find, imported
 * from ItemExpandableBinding, inside the newly inflated row.
 */
package com.briletix.sleepcenter.databinding;

import static com.briletix.sleepcenter.databinding.ItemExpandableBinding.find;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.briletix.sleepcenter.R;

/** View binding of layout item_trash: one row of the recently deleted list. */
public final class ClickBinding implements ViewBinding {
    /**
     * The row's root, returned by getRoot.
     */
    public final ConstraintLayout root;
    public final CheckBox checkbox;
    public final ImageView icon;
    public final TextView trashTitle;
    public final TextView trashDate;

    public ClickBinding(ConstraintLayout root, CheckBox checkbox, ImageView icon, TextView trashTitle, TextView trashDate) {
        this.root = root;
        this.checkbox = checkbox;
        this.icon = icon;
        this.trashTitle = trashTitle;
        this.trashDate = trashDate;
    }

    @Override
    public View getRoot() {
        // Required by ViewBinding so callers can reach the row's root view.
        return this.root;
    }

    public static ClickBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the row itself, so when attachToParent is true the row is added
        // afterwards. In that case parent must not be null.
        View rootView = inflater.inflate(R.layout.item_trash, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // The cast requires the root of item_trash to be a ConstraintLayout. The ids checkbox,
        // icon, trashTitle and trashDate must exist in that layout.
        return new ClickBinding((ConstraintLayout) rootView, find(rootView, R.id.checkbox), find(rootView, R.id.icon),
                find(rootView, R.id.trashTitle), find(rootView, R.id.trashDate));
    }
}
