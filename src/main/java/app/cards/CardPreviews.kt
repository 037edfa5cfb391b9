package app.cards

import app.binding.CardPreviewBinding
import app.editcards.DialogEditCardsBinding
import app.home.screen.HomeCardId
import app.media.AppUtils
import app.util.CursorUtil

/**
 * Fills the four preview slots the way Home places the cards (EditCardsSelectedCollector's
 * layout): slot one shows the first card, slot two only with four cards, slots three and four the
 * cards after. With 3 cards, slots one, three and four show cards 0, 1 and 2.
 */
fun showCardPreviews(binding: DialogEditCardsBinding, cards: List<HomeCardId>) {
    showPreview(binding.firstCard, cards.getOrNull(0))
    showPreview(binding.secondCard, if (cards.size < 4) null else cards[1])
    showPreview(binding.thirdCard, if (cards.size < 2) null else if (cards.size == 4) cards[2] else cards[1])
    showPreview(binding.fourthCard, if (cards.size < 3) null else if (cards.size == 4) cards[3] else cards[2])
}

private fun showPreview(preview: CardPreviewBinding, card: HomeCardId?) {
    if (card == null) {
        AppUtils.hide(preview.root)
    } else {
        AppUtils.show(preview.root)
        preview.title.text = CursorUtil.cardTitle(card).resolve(preview.root.context)
    }
}
