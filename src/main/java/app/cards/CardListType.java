/*
 * Names the two card lists of the edit screen, selected and available.
 */
package app.cards;

public enum CardListType {
  SELECTED_CARDS_ADAPTER,
  AVAILABLE_CARDS_ADAPTER;

  CardListType() {
  }
}
