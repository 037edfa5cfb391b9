/*
 * Event holding the from and to adapter positions of one drag step; CardsViewModel swaps those two
 * entries of selectedCards.
 */
package app.cards;


public final class OnCardMoved extends CardsEvent {
  public final int fromPosition;
  public final int toPosition;

  public OnCardMoved(int fromPosition, int toPosition) {
    this.fromPosition = fromPosition;
    this.toPosition = toPosition;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof OnCardMoved)) {
      return false;
    } else {
      OnCardMoved onCardMoved =
          (OnCardMoved) other;
      if (this.fromPosition != onCardMoved.fromPosition) {
        return false;
      } else return this.toPosition == onCardMoved.toPosition;

    }
  }

  /**
   * 31 times from plus to, so a move from 1 to 3 hashes to 34. Events that are equal have both
   * fields equal, so they get equal hashes.
   */
  public final int hashCode() {
    return this.fromPosition * 31 + this.toPosition;
  }

  public final String toString() {
    return "OnCardMoved(fromPosition=" + this.fromPosition + ", toPosition=" + this.toPosition + ")";
  }
}
