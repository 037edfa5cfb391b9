/*
 * Holds the three views of one expandable header row so an adapter can reach them without repeated
 * lookups. bind casts the given root to a ConstraintLayout and finds each child by id through
 * find, which ItemFactorBinding and ItemStatisticBinding also import, so a layout lacking a
 * required id fails when it is bound, not later when the view is used.
 */
package com.briletix.sleepcenter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletix.sleepcenter.R;

/** View binding of layout item_expandable: the month header of the history list. */
public final class ItemExpandableBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView arrow;
    public final TextView title;

    public ItemExpandableBinding(ConstraintLayout root, ImageView arrow, TextView title) {
        this.root = root;
        this.arrow = arrow;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * The arguments are evaluated left to right, so when both views are missing the arrow's id is
     * the one reported; a root that is not a ConstraintLayout fails with ClassCastException first.
     */
    public static ItemExpandableBinding bind(View rootView) {
        return new ItemExpandableBinding((ConstraintLayout) rootView, find(rootView, R.id.arrow), find(rootView, R.id.title));
    }

    /** A missing view fails with a NullPointerException naming its id. */
    static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
