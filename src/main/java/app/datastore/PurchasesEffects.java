/*
 * Collects purchase screen events and performs the matching UI work on the fragment. NoOpActionZ
 * opens a bottom sheet with a title, an explanation and a section of a bundled instructions page.
 * NoOpActionY opens the store's subscription management page for the sku chosen from the current
 * state. NoOpActionW navigates home. NoOpActionX asks for confirmation in a dialog whose positive
 * button reaches the fragment through HistoryClickListener. Any other event does nothing, and emit
 * always returns Unit.
 */
package app.datastore;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.navigation.ActionOnlyNavDirections;

import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.purchases.PurchasesFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.billing.NoOpActionW;
import app.billing.NoOpActionX;
import app.billing.NoOpActionY;
import app.billing.NoOpActionZ;
import app.billing.PurchasesEvent;
import app.billing.PurchasesState;
import app.billing.PurchasesViewModel;
import app.logging.Logger;
import app.media.AppUtils;
import history.HistoryClickListener;
import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

/** The purchases screen's events (EffectHandler case 11). */
public final class PurchasesEffects implements FlowCollector {
    public final PurchasesFragment fragment;

    public PurchasesEffects(PurchasesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        PurchasesEvent purchasesEvent = (PurchasesEvent) value;
        PurchasesFragment purchasesFragment = this.fragment;
        if (purchasesEvent instanceof NoOpActionZ) {
            String title = purchasesFragment.getString(2131886533);
            // Each check throws NullPointerException if a string comes back null, before any view
            // is built.
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String explanation = purchasesFragment.getString(2131886534);
            Intrinsics.checkNotNullExpressionValue(explanation, "getString(...)");
            Context context = purchasesFragment.requireContext();
            // The sheet takes its theme from the context's bottomSheetDialogTheme.
            BottomSheetDialog sheetHost = new BottomSheetDialog(context);
            LayoutInflater layoutInflater = purchasesFragment.getLayoutInflater();
            // The view is inflated with no parent; the sheet takes ownership through
            // setContentView below.
            View sheetView = layoutInflater.inflate(2131427376, null, false);
            // These casts and the calls below assume the inflated layout contains all three ids; a
            // missing id gives null and fails at setText or getSettings.
            TextView titleView = (TextView) sheetView.findViewById(R.id.markerTitle);
            TextView explanationView = (TextView) sheetView.findViewById(R.id.markerExplanation);
            WebView webView = (WebView) sheetView.findViewById(R.id.webView);
            titleView.setText(title);
            explanationView.setText(explanation);
            webView.getSettings().setJavaScriptEnabled(true);
            // Color 0 is fully transparent, so the sheet's own background shows behind the page.
            webView.setBackgroundColor(0);
            // The fragment after '#' selects one section of the bundled page.
            webView.loadUrl("file:///android_asset/instructions/sc_instructions.html#extension_torrefen");
            // The content is set before show, so the sheet opens already holding the filled-in
            // view.
            sheetHost.setContentView(sheetView);
            sheetHost.show();
        } else if (purchasesEvent instanceof NoOpActionY) {
            try {
                // Reading viewModel before the fragment assigns it throws
                // UninitializedPropertyAccessException, so the throw null that follows is never
                // reached.
                PurchasesViewModel purchasesViewModel = purchasesFragment.viewModel;
                if (purchasesViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Monthly is checked before yearly, so when both flags are set the monthly sku is
                // used. When neither is set, the sku parameter stays empty.
                PurchasesState state = (PurchasesState) purchasesViewModel.state.getValue();
                // For example, with hasMonthlySubscription false and hasYearlySubscription true,
                // sku becomes fullversion.subscription.yearly.
                String sku;
                if (state.hasMonthlySubscription) {
                    sku = "fullversion.subscription.monthly";
                } else {
                    sku = state.hasYearlySubscription ? "fullversion.subscription.yearly" : "";
                }
                // The two query parameters are joined by plain string concatenation without
                // encoding, and the package name comes from the running app's context.
                Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + sku + "&package=" + purchasesFragment.requireContext().getPackageName());
                purchasesFragment.startActivity(new Intent("android.intent.action.VIEW", uri));
            } catch (ActivityNotFoundException e) {
                Logger.error("ERROR: Showing manage subscriptions failed! ".concat(ExceptionsKt.stackTraceToString(e)));
            }
        } else if (purchasesEvent instanceof NoOpActionW) {
            // Navigation goes through AppUtils with a fixed action id and carries no arguments.
            AppUtils.navigateToCurrentFragment(purchasesFragment, new ActionOnlyNavDirections(R.id.action_purchase_to_home));
        } else if (purchasesEvent instanceof NoOpActionX) {
            Context context = purchasesFragment.requireContext();
            // The null negative listener means that button only closes the dialog, while the
            // positive button passes code 1 with this fragment to HistoryClickListener.
            new AlertDialog.Builder(context, 2131951619).setTitle(2131886602).setMessage(2131886154).setPositiveButton(2131886304, new HistoryClickListener(purchasesFragment, 1)).setNegativeButton(2131886152, null).show();
        }
        return Unit.INSTANCE;
    }
}
