/*
 * Holds the views of one inflated settings row that opens another screen, all found once by bind
 * from the row's root.
 */
package U1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletix.sleepcenter.R;

/** Binding of a settings row that opens a screen (settings_option_row): icon, title and value. */
public final class OptionRow {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView title;
    public final TextView value;

    public OptionRow(ConstraintLayout root, ImageView icon, TextView title, TextView value) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.value = value;
    }

    public static OptionRow bind(View view) {
        // The root must itself be a ConstraintLayout or the cast throws; each child id not found
        // leaves its field null, as the lookups are not checked.
        return new OptionRow((ConstraintLayout) view, view.findViewById(R.id.settings_row_icon), view.findViewById(R.id.settings_row_title),
                view.findViewById(R.id.settings_row_value));
    }
}
