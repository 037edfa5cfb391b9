/*
 * Binds the title and value texts of one statistic row under a ConstraintLayout root, using the
 * shared find helper of ItemExpandableBinding for its lookups.
 */
package com.briletix.sleepcenter.databinding;

import static com.briletix.sleepcenter.databinding.ItemExpandableBinding.find;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.briletix.sleepcenter.R;

/** View binding of layout item_statistic: one statistic row of the history list. */
public final class ItemStatisticBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView statisticTitle;
    public final TextView statisticValue;

    public ItemStatisticBinding(ConstraintLayout root, TextView statisticTitle, TextView statisticValue) {
        this.root = root;
        this.statisticTitle = statisticTitle;
        this.statisticValue = statisticValue;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * statisticTitle is looked up first, so when both views are missing its id is the one named in
     * the exception.
     */
    public static ItemStatisticBinding bind(View rootView) {
        return new ItemStatisticBinding((ConstraintLayout) rootView, find(rootView, R.id.statisticTitle), find(rootView, R.id.statisticValue));
    }
}
