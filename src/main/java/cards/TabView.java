package cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.briletix.sleepcenter.R;

/**
 * Views of one Home card slot (layout home_card, included four times in the Home layout): the
 * clickable root, the inner container that blinks, the icon, the title and subtitle, and the text
 * shown alone when the card has nothing to show.
 */
public final class TabView {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView emptyTitleView;

    public TabView(ConstraintLayout root, ConstraintLayout container, ImageView iconView, TextView titleView, TextView subtitleView, TextView emptyTitleView) {
        this.root = root;
        this.container = container;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.emptyTitleView = emptyTitleView;
    }

    /**
     * Binds an inflated card; throws naming the first view the layout lacks.
     */
    public static TabView bind(View view) {
        int id = R.id.home_card_container;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = R.id.home_card_icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconView != null) {
                id = R.id.home_card_title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    id = R.id.home_card_subtitle;
                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleView != null) {
                        id = R.id.home_card_empty_title;
                        TextView emptyTitleView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (emptyTitleView != null) {
                            return new TabView((ConstraintLayout) view, container, iconView, titleView, subtitleView, emptyTitleView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
