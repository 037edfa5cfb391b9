/*
 * Handles clicks on the buttons of the purchases screen, one listener per button, with the branch
 * chosen by the index fixed at construction. Buy buttons hand a BuyClicked, carrying the
 * fragment's host activity and a product id, to the view model's onEvent. The remaining index
 * starts a ClearPurchaseState coroutine in the view model's scope. Each branch reads the
 * fragment's viewModel at click time and fails if it is still unset or the fragment is not
 * attached.
 */
package app.billing;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelKt;

import com.briletix.sleepcenter.purchases.PurchasesFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Index 0 buys monthly, 1 yearly, 2 lifetime, and 3 the torrefen item. Any other index
 * launches ClearPurchaseState instead of sending a purchase event.
 */
public final class BuyClickListener implements View.OnClickListener {
    public final PurchasesFragment fragment;
    /**
     * Selects the branch in onClick; it cannot change after construction.
     */
    public final int buttonIndex;

    public BuyClickListener(PurchasesFragment purchasesFragment, int i) {
        this.buttonIndex = i;
        this.fragment = purchasesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The viewModel is looked up on every click rather than at construction, so listeners can
        // be created before the fragment assigns it.
        switch (this.buttonIndex) {
            case 0:
                PurchasesFragment purchasesFragment = this.fragment;
                Intrinsics.checkNotNullParameter(purchasesFragment, "this$0");
                PurchasesViewModel purchasesViewModel = purchasesFragment.viewModel;
                if (purchasesViewModel != null) {
                    // requireActivity throws if the fragment is detached, and the cast assumes the
                    // host is an AppCompatActivity. The id must match an entry in ProductIds for
                    // the billing query results to cover it.
                    purchasesViewModel.onEvent(new BuyClicked((AppCompatActivity) purchasesFragment.requireActivity(), "fullversion.subscription.monthly"));
                    return;
                } else {
                    // An unset viewModel throws UninitializedPropertyAccessException here; the
                    // following throw is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 1:
                PurchasesFragment purchasesFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(purchasesFragment2, "this$0");
                PurchasesViewModel purchasesViewModel2 = purchasesFragment2.viewModel;
                if (purchasesViewModel2 != null) {
                    purchasesViewModel2.onEvent(new BuyClicked((AppCompatActivity) purchasesFragment2.requireActivity(), "fullversion.subscription.yearly"));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 2:
                PurchasesFragment purchasesFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(purchasesFragment3, "this$0");
                PurchasesViewModel purchasesViewModel3 = purchasesFragment3.viewModel;
                if (purchasesViewModel3 != null) {
                    purchasesViewModel3.onEvent(new BuyClicked((AppCompatActivity) purchasesFragment3.requireActivity(), "fullversion.lifetime"));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 3:
                PurchasesFragment purchasesFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(purchasesFragment4, "this$0");
                PurchasesViewModel purchasesViewModel4 = purchasesFragment4.viewModel;
                if (purchasesViewModel4 != null) {
                    purchasesViewModel4.onEvent(new BuyClicked((AppCompatActivity) purchasesFragment4.requireActivity(), "torrefen"));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    int i = 5 << 0;
                    throw null;
                }
            default:
                PurchasesFragment purchasesFragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(purchasesFragment5, "this$0");
                PurchasesViewModel purchasesViewModel5 = purchasesFragment5.viewModel;
                if (purchasesViewModel5 != null) {
                    // Runs in viewModelScope, so the job is cancelled when the view model is
                    // cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(purchasesViewModel5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearPurchaseState(purchasesViewModel5, null));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
        }
    }
}
