package app.billing;

import android.view.View;

import com.briletix.sleepcenter.purchases.PurchasesFragment;

import common.DBUtil;
import databinding.FragmentPurchasesBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies one PurchasesState to the purchases screen. create stores the state in L$0, and invoke
 * runs the body once.
 */
public final class TickStateUpdater extends SuspendLambda implements Function2 {
    public Object L$0;
    public final PurchasesFragment this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        DBUtil.throwOnFailure(obj);
        PurchasesState purchasesState = (PurchasesState) this.L$0;
        // binding must still be set whenever a state arrives. Every read checks it and throws
        // NullPointerException once the view is gone.
        FragmentPurchasesBinding binding = this.this$0.binding;
        Intrinsics.checkNotNull(binding);
        View constraintLayout = binding.ivMonthTick;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "ivMonthTick");
        boolean monthlyOwned = purchasesState.monthlyOwned;
        // Visibility values: 0 is VISIBLE, 4 INVISIBLE, 8 GONE. Each tick shows only when its item
        // is owned, and the matching buy button is disabled then.
        constraintLayout.setVisibility(monthlyOwned ? 0 : 8);
        FragmentPurchasesBinding binding2 = this.this$0.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.btnMonth.setEnabled(!purchasesState.monthlyOwned);
        FragmentPurchasesBinding binding3 = this.this$0.binding;
        Intrinsics.checkNotNull(binding3);
        View constraintLayout2 = binding3.ivYearTick;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "ivYearTick");
        boolean yearlyOwned = purchasesState.yearlyOwned;
        constraintLayout2.setVisibility(yearlyOwned ? 0 : 8);
        FragmentPurchasesBinding binding4 = this.this$0.binding;
        Intrinsics.checkNotNull(binding4);
        binding4.btnYear.setEnabled(!yearlyOwned);
        FragmentPurchasesBinding binding5 = this.this$0.binding;
        Intrinsics.checkNotNull(binding5);
        View constraintLayout3 = binding5.ivLifetimeTick;
        Intrinsics.checkNotNullExpressionValue(constraintLayout3, "ivLifetimeTick");
        boolean lifetimeOwned = purchasesState.lifetimeOwned;
        constraintLayout3.setVisibility(lifetimeOwned ? 0 : 8);
        FragmentPurchasesBinding binding6 = this.this$0.binding;
        Intrinsics.checkNotNull(binding6);
        binding6.btnLifetime.setEnabled(!lifetimeOwned);
        FragmentPurchasesBinding binding7 = this.this$0.binding;
        Intrinsics.checkNotNull(binding7);
        View constraintLayout4 = binding7.ivTorreFenTick;
        Intrinsics.checkNotNullExpressionValue(constraintLayout4, "ivTorreFenTick");
        // Either a purchase or an unlock counts as owning sleepy sounds.
        boolean torreFenOwned = purchasesState.torreFenPurchased || purchasesState.torreFenUnlocked;
        constraintLayout4.setVisibility(torreFenOwned ? 0 : 8);
        FragmentPurchasesBinding binding8 = this.this$0.binding;
        Intrinsics.checkNotNull(binding8);
        View materialButton = binding8.btnTorreFen;
        Intrinsics.checkNotNullExpressionValue(materialButton, "btnTorreFen");
        // INVISIBLE rather than GONE keeps the button's space in the layout while it is hidden.
        materialButton.setVisibility(torreFenOwned ? 4 : 0);
        FragmentPurchasesBinding binding9 = this.this$0.binding;
        Intrinsics.checkNotNull(binding9);
        View constraintLayout5 = binding9.clSubscriptions;
        Intrinsics.checkNotNullExpressionValue(constraintLayout5, "clSubscriptions");
        // Owning lifetime hides the whole subscription section, whatever the monthly and yearly
        // flags say.
        constraintLayout5.setVisibility(lifetimeOwned ? 8 : 0);
        FragmentPurchasesBinding binding10 = this.this$0.binding;
        Intrinsics.checkNotNull(binding10);
        View frameLayout = binding10.clTorreFenBanner;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "clTorreFenBanner");
        frameLayout.setVisibility(purchasesState.showTorreFenBanner ? 0 : 8);
        return Unit.INSTANCE;
    }

    public TickStateUpdater(PurchasesFragment purchasesFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = purchasesFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TickStateUpdater tickStateUpdater = new TickStateUpdater(this.this$0, continuation);
        tickStateUpdater.L$0 = obj;
        return tickStateUpdater;
    }

    /**
     * Runs the body directly with Unit and never suspends.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        TickStateUpdater tickStateUpdater = (TickStateUpdater) create((PurchasesState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        tickStateUpdater.invokeSuspend(unit);
        return unit;
    }
}
