package app.main.home;

/**
 * Offers sleepy sounds for free as a loyalty benefit.
 */
public final class ShowLoyaltyBenefit extends UiEvent {
    public static final ShowLoyaltyBenefit INSTANCE = new ShowLoyaltyBenefit();

    private ShowLoyaltyBenefit() {
    }
}
