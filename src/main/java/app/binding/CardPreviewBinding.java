package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.briletix.sleepcenter.R;

/**
 * Views of one card preview slot of the edit-cards screen (layout card_preview, included four
 * times): the slot and the card's title.
 */
public final class CardPreviewBinding {
    public final ConstraintLayout root;
    public final TextView title;

    public CardPreviewBinding(ConstraintLayout root, TextView title) {
        this.root = root;
        this.title = title;
    }

    /**
     * Binds an inflated preview; throws naming the view the layout lacks.
     */
    public static CardPreviewBinding bind(View view) {
        TextView title = ViewBindings.findChildViewById(view, R.id.card_preview_title);
        if (title != null) {
            return new CardPreviewBinding((ConstraintLayout) view, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.card_preview_title)));
    }
}
