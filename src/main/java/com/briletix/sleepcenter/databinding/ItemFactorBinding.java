/*
 * Binds the six views of one report row: a ConstraintLayout root, a selection checkbox and four
 * text fields for day, times, duration and recordings count. The row reuses
 * ItemExpandableBinding.find, so a missing id fails in the same way, as a NullPointerException
 * naming that id.
 */
package com.briletix.sleepcenter.databinding;

import static com.briletix.sleepcenter.databinding.ItemExpandableBinding.find;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.briletix.sleepcenter.R;

/** View binding of layout item_factor: one report row of the history list. */
public final class ItemFactorBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CheckBox checkbox;
    public final TextView reportDay;
    public final TextView reportTimes;
    public final TextView reportDuration;
    public final TextView reportRecordings;

    public ItemFactorBinding(ConstraintLayout root, CheckBox checkbox, TextView reportDay, TextView reportTimes,
            TextView reportDuration, TextView reportRecordings) {
        this.root = root;
        this.checkbox = checkbox;
        this.reportDay = reportDay;
        this.reportTimes = reportTimes;
        this.reportDuration = reportDuration;
        this.reportRecordings = reportRecordings;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * The find calls run in argument order, checkbox first, so only the first missing id among the
     * five is reported. Every view must sit under the given root, and that root must itself be a
     * ConstraintLayout or the cast throws.
     */
    public static ItemFactorBinding bind(View rootView) {
        return new ItemFactorBinding((ConstraintLayout) rootView, find(rootView, R.id.checkbox), find(rootView, R.id.reportDay),
                find(rootView, R.id.reportTimes), find(rootView, R.id.reportDuration), find(rootView, R.id.reportRecordings));
    }
}
