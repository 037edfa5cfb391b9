/*
 * Holds the views of the edit-cards layout so they can be reached as fields. The constructor only
 * stores what it is given and looks nothing up. The caller must therefore resolve each reference
 * first, including the four nested card preview bindings.
 */
package app.editcards;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardPreviewBinding;

/**
 * Views of the edit-cards layout (2131427378), bound by EditCardsFragment: the four card previews
 * and the lists of selected and available cards.
 */
public final class DialogEditCardsBinding {
    public final ConstraintLayout root;
    /**
     * The four preview slots keep a fixed order, and each one is a nested binding rather than a
     * single view.
     */
    public final CardPreviewBinding firstCard;
    public final CardPreviewBinding secondCard;
    public final CardPreviewBinding thirdCard;
    public final CardPreviewBinding fourthCard;
    public final RecyclerView selectedCards;
    public final RecyclerView availableCards;

    public DialogEditCardsBinding(ConstraintLayout root, CardPreviewBinding firstCard, CardPreviewBinding secondCard, CardPreviewBinding thirdCard, CardPreviewBinding fourthCard, RecyclerView selectedCards, RecyclerView availableCards) {
        this.root = root;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.selectedCards = selectedCards;
        this.availableCards = availableCards;
    }
}
