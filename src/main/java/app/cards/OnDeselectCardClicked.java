/*
 * Event that CardClickListener of kind 0 sends; CardsViewModel answers it by launching AddItemJob.
 */
package app.cards;

import app.home.screen.HomeCardId;


public final class OnDeselectCardClicked extends CardsEvent {
  public final HomeCardId card;

  public OnDeselectCardClicked(HomeCardId card) {
    this.card = card;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof OnDeselectCardClicked)) {
      return false;
    } else {
      OnDeselectCardClicked onDeselectCardClicked =
          (OnDeselectCardClicked) other;
      // Cards are compared with ==, which matches equals for the HomeCardId entries; hashCode
      // throws NullPointerException if card is null.
      return this.card == onDeselectCardClicked.card;
    }
  }

  public final int hashCode() {
    return this.card.hashCode();
  }

  public final String toString() {
    return "OnDeselectCardClicked(cardId=" + this.card + ")";
  }
}
