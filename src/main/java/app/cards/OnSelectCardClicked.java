/*
 * Event that CardClickListener sends for any kind other than 0; CardsViewModel answers it by
 * launching RemoveItemJob.
 */
package app.cards;

import app.home.screen.HomeCardId;


public final class OnSelectCardClicked extends CardsEvent {
  public final HomeCardId card;

  public OnSelectCardClicked(HomeCardId card) {
    this.card = card;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof OnSelectCardClicked)) {
      return false;
    } else {
      OnSelectCardClicked onSelectCardClicked =
          (OnSelectCardClicked) other;
      // Cards are compared with ==, which matches equals for the HomeCardId entries; hashCode
      // throws NullPointerException if card is null.
      return this.card == onSelectCardClicked.card;
    }
  }

  public final int hashCode() {
    return this.card.hashCode();
  }

  public final String toString() {
    return "OnSelectCardClicked(cardId=" + this.card + ")";
  }
}
