/*
 * Field-less event for the end of a drag. All instances are equal and share one constant hash, and
 * CardReorderCallback sends the shared instance.
 */
package app.cards;


public final class OnCardsReordered extends CardsEvent {
  public static final OnCardsReordered instance = new OnCardsReordered();

  public OnCardsReordered() {
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof OnCardsReordered)) {
      return false;
    } else return true;
  }

  public final int hashCode() {
    return 1667128577;
  }

  public final String toString() {
    return "OnCardsReordered";
  }
}
