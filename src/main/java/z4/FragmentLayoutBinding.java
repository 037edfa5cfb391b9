package z4;

import A0.PromoRow;

import U1.OptionRow;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the settings overview (layout 2131427394): factors (optionItem), reminder
 * (promotionItem), sleep recording (notificationsItem), sensitivity (locationItem), time to sleep
 * (timeoutItem) and wake-up mood (batteryItem).
 */
public final class FragmentLayoutBinding extends KeyProvider {
    public final ConstraintLayout root;
    public final OptionRow optionItem;
    public final PromoRow promotionItem;
    public final PromoRow notificationsItem;
    public final OptionRow locationItem;
    public final PromoRow timeoutItem;
    public final PromoRow batteryItem;

    public FragmentLayoutBinding(ConstraintLayout root, OptionRow optionItem, PromoRow promotionItem, PromoRow notificationsItem,
            OptionRow locationItem, PromoRow timeoutItem, PromoRow batteryItem) {
        super(notificationsItem, timeoutItem, promotionItem);
        this.root = root;
        this.optionItem = optionItem;
        this.promotionItem = promotionItem;
        this.notificationsItem = notificationsItem;
        this.locationItem = locationItem;
        this.timeoutItem = timeoutItem;
        this.batteryItem = batteryItem;
    }
}
