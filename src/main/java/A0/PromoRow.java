/*
 * Wraps the views of one inflated switch row and exposes its subtitle and switch through the
 * PromoBinding fields as well, so label updaters can treat it like any other switch row.
 */
package A0;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletix.sleepcenter.R;

/** Binding of a settings switch row (settings_switch_row): icon, title, subtitle and switch. */
public final class PromoRow extends PromoBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final SwitchCompat toggle;

    public PromoRow(ConstraintLayout root, ImageView icon, TextView title, TextView subtitle, SwitchCompat toggle) {
        // The subtitle and toggle also become the superclass's textView and switchView, so both
        // pairs of fields name the same two views.
        super(subtitle, toggle);
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.toggle = toggle;
    }

    public static PromoRow bind(View view) {
        // The view passed in must itself be the row's ConstraintLayout or the cast throws; child
        // lookups are stored unchecked, so an id the layout lacks leaves that field null.
        return new PromoRow((ConstraintLayout) view, view.findViewById(R.id.settings_row_icon), view.findViewById(R.id.settings_row_title),
                view.findViewById(R.id.settings_row_subtitle), view.findViewById(R.id.settings_row_switch));
    }
}
