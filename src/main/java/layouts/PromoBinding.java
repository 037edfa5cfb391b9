package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletix.sleepcenter.R;

/** Binding of a settings switch row (settings_switch_row) on the settings sub-screens. */
public final class PromoBinding {
    public final ConstraintLayout root;
    public final ImageView graphicView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final SwitchCompat controlView;
    // The same views under the names the reminder screen reads.
    public final ImageView promoIcon;
    public final TextView promoTitle;
    public final TextView promoSubtitle;
    public final SwitchCompat promoSwitch;

    public PromoBinding(ConstraintLayout root, ImageView graphicView, TextView titleView, TextView subtitleView, SwitchCompat controlView) {
        this.root = root;
        this.graphicView = graphicView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.controlView = controlView;
        this.promoIcon = graphicView;
        this.promoTitle = titleView;
        this.promoSubtitle = subtitleView;
        this.promoSwitch = controlView;
    }

    public static PromoBinding bind(View view) {
        return new PromoBinding((ConstraintLayout) view, view.findViewById(R.id.settings_row_icon), view.findViewById(R.id.settings_row_title),
                view.findViewById(R.id.settings_row_subtitle), view.findViewById(R.id.settings_row_switch));
    }
}
