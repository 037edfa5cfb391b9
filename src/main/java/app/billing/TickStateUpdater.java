/*
 * Coroutine block that the purchases fragment runs for each PurchasesState it receives, applying
 * the state to the screen's views. For each owned product it shows the tick and disables that
 * product's buy button. Owning the lifetime product hides the whole subscriptions area, and owning
 * torrefen or having it free hides its buy button. create stores the state in L$0, and invoke runs
 * invokeSuspend synchronously on a fresh instance. The fragment's binding must be non-null, which
 * holds only while its view exists.
 */
package app.billing;

import android.view.View;

import com.briletix.sleepcenter.purchases.PurchasesFragment;

import app.databinding.PurchasesBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TickStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final PurchasesFragment this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value the block resumes with is a failure; otherwise the argument is
        // unused.
        ResultKt.throwOnFailure(obj);
        PurchasesState purchasesState = (PurchasesState) this.L$0;
        PurchasesBinding binding = this.this$0.binding;
        Intrinsics.checkNotNull(binding);
        View constraintLayout = binding.ivMonthTick;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "ivMonthTick");
        boolean monthlyOwned = purchasesState.hasMonthlySubscription;
        // 0 is View.VISIBLE and 8 is View.GONE.
        constraintLayout.setVisibility(monthlyOwned ? 0 : 8);
        PurchasesBinding binding2 = this.this$0.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.firstButton.setEnabled(!purchasesState.hasMonthlySubscription);
        PurchasesBinding binding3 = this.this$0.binding;
        Intrinsics.checkNotNull(binding3);
        View constraintLayout2 = binding3.ivYearTick;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "ivYearTick");
        boolean yearlyOwned = purchasesState.hasYearlySubscription;
        constraintLayout2.setVisibility(yearlyOwned ? 0 : 8);
        PurchasesBinding binding4 = this.this$0.binding;
        Intrinsics.checkNotNull(binding4);
        binding4.secondButton.setEnabled(!yearlyOwned);
        PurchasesBinding binding5 = this.this$0.binding;
        Intrinsics.checkNotNull(binding5);
        View constraintLayout3 = binding5.ivLifetimeTick;
        Intrinsics.checkNotNullExpressionValue(constraintLayout3, "ivLifetimeTick");
        boolean lifetimeOwned = purchasesState.hasLifetime;
        constraintLayout3.setVisibility(lifetimeOwned ? 0 : 8);
        PurchasesBinding binding6 = this.this$0.binding;
        Intrinsics.checkNotNull(binding6);
        binding6.thirdButton.setEnabled(!lifetimeOwned);
        PurchasesBinding binding7 = this.this$0.binding;
        Intrinsics.checkNotNull(binding7);
        View constraintLayout4 = binding7.ivTorreFenTick;
        Intrinsics.checkNotNullExpressionValue(constraintLayout4, "ivTorreFenTick");
        // The tick shows whether torrefen was bought or comes free.
        boolean torreFenOwned = purchasesState.hasTorreFen || purchasesState.hasTorreFenForFree;
        constraintLayout4.setVisibility(torreFenOwned ? 0 : 8);
        PurchasesBinding binding8 = this.this$0.binding;
        Intrinsics.checkNotNull(binding8);
        View materialButton = binding8.fourthButton;
        Intrinsics.checkNotNullExpressionValue(materialButton, "btnTorreFen");
        // 4 is View.INVISIBLE, which keeps the button's space so the layout does not shift.
        materialButton.setVisibility(torreFenOwned ? 4 : 0);
        PurchasesBinding binding9 = this.this$0.binding;
        Intrinsics.checkNotNull(binding9);
        View constraintLayout5 = binding9.subscriptionsContainer;
        Intrinsics.checkNotNullExpressionValue(constraintLayout5, "clSubscriptions");
        // Owning the lifetime product removes the subscription area entirely. Example: lifetime
        // true makes it GONE even when no subscription is owned.
        constraintLayout5.setVisibility(lifetimeOwned ? 8 : 0);
        PurchasesBinding binding10 = this.this$0.binding;
        Intrinsics.checkNotNull(binding10);
        View frameLayout = binding10.clTorreFenBanner;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "clTorreFenBanner");
        frameLayout.setVisibility(purchasesState.isTorreFenBannerVisible ? 0 : 8);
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

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per emission keeps L$0 of one run from overwriting another's.
        TickStateUpdater tickStateUpdater = (TickStateUpdater) create((PurchasesState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        tickStateUpdater.invokeSuspend(unit);
        return unit;
    }
}
