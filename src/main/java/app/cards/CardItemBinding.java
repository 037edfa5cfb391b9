package app.cards;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of one row of the edit-cards lists (layout 2131427406): the add or remove button, the mark
 * shown on selected cards and the card's title.
 */
public final class CardItemBinding {
    public final ConstraintLayout root;
    public final ImageView actionButton;
    public final ImageView selectedMarker;
    public final TextView title;

    public CardItemBinding(ConstraintLayout root, ImageView actionButton, ImageView selectedMarker, TextView title) {
        this.root = root;
        this.actionButton = actionButton;
        this.selectedMarker = selectedMarker;
        this.title = title;
    }
}
