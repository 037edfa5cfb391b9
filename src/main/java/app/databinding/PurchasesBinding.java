package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout purchases (built by PurchasesFragment.onCreateView). The five buttons buy
 * monthly, yearly, lifetime and sleepy sounds, and the fifth shows the instructions. Each of the
 * first four has a tick shown once it is owned.
 */
public final class PurchasesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    public final Button fifthButton;
    /** The monthly and yearly subscriptions; hidden with no product details or with lifetime owned. */
    public final ConstraintLayout subscriptionsContainer;
    /** Shown instead of subscriptionsContainer while no product details are loaded. */
    public final ConstraintLayout noPurchasesView;
    /** The "sleepy sounds for free" banner. */
    public final ConstraintLayout clTorreFenBanner;
    public final ImageView ivMonthTick;
    public final ImageView ivYearTick;
    public final ImageView ivLifetimeTick;
    public final ImageView ivTorreFenTick;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView monthlyPrice;
    public final TextView yearlyPrice;
    public final TextView lifetimePrice;
    public final TextView torreFenPrice;

    public PurchasesBinding(ConstraintLayout rootView, Button firstButton, Button secondButton, Button thirdButton,
            Button fourthButton, Button fifthButton, ConstraintLayout container3, ConstraintLayout container4,
            ConstraintLayout container5, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4,
            TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.subscriptionsContainer = container3;
        this.noPurchasesView = container4;
        this.clTorreFenBanner = container5;
        this.ivMonthTick = icon1;
        this.ivYearTick = icon2;
        this.ivLifetimeTick = icon3;
        this.ivTorreFenTick = icon4;
        this.titleText = text1;
        this.subtitleText = text2;
        this.monthlyPrice = text3;
        this.yearlyPrice = text4;
        this.lifetimePrice = text5;
        this.torreFenPrice = text6;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
