package app.garveTia.ui;

/**
 * Shows the full-version promo (the favorites view model sends it as ShowPurchaseScreen).
 */
public final class ShowPromoEvent extends NavigationEvent {
    public static final ShowPromoEvent INSTANCE = new ShowPromoEvent();

    @Override
    public final String toString() {
        return "ShowPromoEvent";
    }
}
