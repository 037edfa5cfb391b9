/*
 * Promo variants for PromoDialog; the ordinal, 0 to 2, selects the texts shown.
 */
package popup;

public enum PopupType {
    OFFER,
    BENEFIT,
    BENEFIT_FOR_LOYALTY;
    PopupType() {
    }
}
