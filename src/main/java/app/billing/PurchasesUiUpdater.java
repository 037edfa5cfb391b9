/*
 * Runs once per product map: an empty map hides the subscriptions container and shows the
 * no-purchases view, and a non-empty map does the reverse and sets four price texts from the
 * entries for the monthly, yearly, lifetime and torrefen ids via
 * PurchasesViewModel.formattedPrice. create stores the map in a new instance and invoke runs it
 * straight away, so nothing suspends.
 */
package app.billing;

import app.databinding.PurchasesBinding;
import app.media.AppUtils;
import com.briletix.sleepcenter.purchases.PurchasesFragment;
import com.android.billingclient.api.ProductDetails;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Coroutine body that fills the purchases screen from a map of product id to ProductDetails. The
 * map may be empty, and products may be missing from it.
 */
public final class PurchasesUiUpdater extends SuspendLambda implements Function2<Map<String, ProductDetails>, Continuation<? super Unit>, Object> {
    /**
     * Typed Object because create receives it untyped; invokeSuspend casts it back to Map.
     */
    public Object productMap;
    public final PurchasesFragment fragment;

    public PurchasesUiUpdater(PurchasesFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per map keeps repeated runs from sharing productMap.
        PurchasesUiUpdater purchasesUiUpdater = new PurchasesUiUpdater(this.fragment, continuation);
        purchasesUiUpdater.productMap = obj;
        return purchasesUiUpdater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Map<String, ProductDetails> map, Continuation<? super Unit> continuation) {
        return ((PurchasesUiUpdater) create(map, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if obj carries a failure; invoke passes Unit, which does not.
        ResultKt.throwOnFailure(obj);
        Map map = (Map) this.productMap;
        final PurchasesFragment purchasesFragment = this.fragment;
        // getClass() is called only for its null check on fragment.
        purchasesFragment.getClass();
        // Only emptiness is checked: a map holding just unrelated product ids still takes the else
        // branch, and all four lookups then yield null.
        if (map.isEmpty()) {
            PurchasesBinding purchasesBinding = purchasesFragment.binding;
            // Each access re-reads binding and throws NullPointerException if it is null at that
            // moment, so this must run while the fragment's binding is set.
            Intrinsics.checkNotNull(purchasesBinding);
            AppUtils.hide(purchasesBinding.subscriptionsContainer);
            PurchasesBinding purchasesBinding2 = purchasesFragment.binding;
            Intrinsics.checkNotNull(purchasesBinding2);
            AppUtils.show(purchasesBinding2.noPurchasesView);
        } else {
            PurchasesBinding purchasesBinding3 = purchasesFragment.binding;
            Intrinsics.checkNotNull(purchasesBinding3);
            AppUtils.show(purchasesBinding3.subscriptionsContainer);
            PurchasesBinding purchasesBinding4 = purchasesFragment.binding;
            Intrinsics.checkNotNull(purchasesBinding4);
            AppUtils.hide(purchasesBinding4.noPurchasesView);
            PurchasesBinding purchasesBinding5 = purchasesFragment.binding;
            Intrinsics.checkNotNull(purchasesBinding5);
            // These ids must match the map keys exactly. A missing or misspelled key makes Map.get
            // return null, which is then passed to formattedPrice.
            ProductDetails productDetail = (ProductDetails) map.get("fullversion.subscription.monthly");
            PurchasesViewModel purchasesViewModel = purchasesFragment.viewModel;
            // Every lookup in this branch needs viewModel to be initialized, or it throws
            // UninitializedPropertyAccessException. This holds even though formattedPrice is called
            // statically.
            if (purchasesViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Worked case: a map containing only torrefen sets monthly, yearly and lifetime from
            // formattedPrice(null) and only torreFenPrice from a real ProductDetails.
            purchasesBinding5.monthlyPrice.setText(PurchasesViewModel.formattedPrice(productDetail));
            PurchasesBinding purchasesBinding6 = purchasesFragment.binding;
            Intrinsics.checkNotNull(purchasesBinding6);
            // Same steps as the monthly price, with the yearly id and the yearlyPrice view.
            ProductDetails productDetail2 = (ProductDetails) map.get("fullversion.subscription.yearly");
            PurchasesViewModel purchasesViewModel2 = purchasesFragment.viewModel;
            if (purchasesViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            purchasesBinding6.yearlyPrice.setText(PurchasesViewModel.formattedPrice(productDetail2));
            PurchasesBinding purchasesBinding7 = purchasesFragment.binding;
            Intrinsics.checkNotNull(purchasesBinding7);
            // Lifetime product id; its key has no subscription segment, unlike the two above.
            ProductDetails productDetail3 = (ProductDetails) map.get("fullversion.lifetime");
            PurchasesViewModel purchasesViewModel3 = purchasesFragment.viewModel;
            if (purchasesViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            purchasesBinding7.lifetimePrice.setText(PurchasesViewModel.formattedPrice(productDetail3));
            PurchasesBinding purchasesBinding8 = purchasesFragment.binding;
            Intrinsics.checkNotNull(purchasesBinding8);
            // The torrefen id is the only key here outside the fullversion prefix.
            ProductDetails productDetail4 = (ProductDetails) map.get("torrefen");
            PurchasesViewModel purchasesViewModel4 = purchasesFragment.viewModel;
            if (purchasesViewModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            purchasesBinding8.torreFenPrice.setText(PurchasesViewModel.formattedPrice(productDetail4));
        }
        // Returns Unit without suspending in either branch, so invoke's caller gets the result
        // directly.
        return Unit.INSTANCE;
    }
}
