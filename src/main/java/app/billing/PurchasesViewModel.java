package app.billing;

import M5.K_2;
import M5.P_2;
import M5.b0;
import M5.d0_2;

import androidx.lifecycle.U_2;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import app.media.NewsRefresher;
import app.media.PreferenceStore;
import app.settings.flow.SettingsRepository;
import common.DBUtil;
import kotlin.jvm.internal.Intrinsics;

public final class PurchasesViewModel extends ViewModel {
    public final ProductRepository purchasesRepository;

    public PurchasesViewModel(ProductRepository purchasesRepository, SettingsRepository settingsRepository, PreferenceStore prefsRepository, NewsRefresher configurationManager) {
        Intrinsics.checkNotNullParameter(purchasesRepository, "purchasesRepository");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(prefsRepository, "prefsRepository");
        Intrinsics.checkNotNullParameter(configurationManager, "configurationManager");
        this.purchasesRepository = purchasesRepository;
        this.settingsRepository = settingsRepository;
        this.prefsRepository = prefsRepository;
        // Every flag starts false, so nothing shows as owned until the combined flows emit.
        PurchasesState purchasesState = new PurchasesState(false, false, false, false, false, false, false);
        d0_2 stateFlow = P_2.c(purchasesState);
        this.mutableState = stateFlow;
        this.state = new K_2(stateFlow);
        this.purchaseEvents = purchasesRepository.purchaseEvents;
        this.inAppOffers = purchasesRepository.inAppOffers;
        this.ownership = purchasesRepository.ownershipFlow;
        this.prefsState = prefsRepository.prefsFlow;
        this.subscriptionOffers = purchasesRepository.subscriptionOffers;
        this.eventChannel = h4.b_2.a(0, 0, 7);
        this.events = new M5.b_2(this.eventChannel);
        // Built after every field it may read through `this` is assigned. The array holds the
        // repository's product, purchase and offer flows, ownership, and the configuration flow.
        g.t_2 activityCallback = new g.t_2(new M5.g_2[]{purchasesRepository.productDetailsFlow, purchasesRepository.purchasesFlow, purchasesRepository.subscriptionsFlow, purchasesRepository.inAppFlow, this.inAppOffers, this.ownership, (K_2) configurationManager.configFlow}, this, 15, false);
        P_2.o(activityCallback, U_2.h(this));
    }

    /**
     * Returns the display price, or the empty string in three cases: details are null, the type is
     * neither "subs" nor "inapp", or any step of the lookup is null.
     */
    public static String formattedPrice(O1.k_2 productDetails) {
        String productType;
        if (productDetails != null) {
            productType = productDetails.d;
        } else {
            productType = null;
        }
        String price = "";
        if (productType != null) {
            // 3541555 and 100343516 are the hash codes of "subs" and "inapp"
            int hashCode = productType.hashCode();
            String formatted;
            if (hashCode != 3541555) {
                // The equals checks guard against another string that shares the hash code.
                if (hashCode != 100343516 || !productType.equals("inapp")) {
                    return price;
                }
                // One-time products take the price from the one-time offer.
                O1.g_2 oneTimeOffer = productDetails.a();
                if (oneTimeOffer == null) {
                    return price;
                }
                formatted = oneTimeOffer.a;
                if (formatted == null) {
                    return price;
                }
            } else {
                if (!productType.equals("subs")) {
                    return price;
                }
                // Subscriptions take the price from an element of the offer list, then from an
                // element of that offer's pricing-phase list.
                ArrayList offers = productDetails.h;
                if (offers == null) {
                    return price;
                }
                O1.j_2 offer = (O1.j_2) m5.i_2.t0(offers);
                if (offer == null) {
                    return price;
                }
                O1.i_2 pricingPhases = offer.b;
                if (pricingPhases == null) {
                    return price;
                }
                ArrayList phaseList = pricingPhases.a;
                if (phaseList == null) {
                    return price;
                }
                O1.h phase = (O1.h) m5.i_2.t0(phaseList);
                if (phase == null) {
                    return price;
                }
                formatted = phase.a;
                if (formatted == null) {
                    return price;
                }
            }
            price = formatted;
        }
        return price;
    }

    /**
     * Only BuyClicked and OnRestore are handled, and every other event is ignored. Each event
     * starts its own job, so repeated clicks start repeated jobs.
     */
    public final void onEvent(DBUtil event) {
        if (event instanceof BuyClicked) {
            J5.B_2.n(U_2.h(this), null, 0, new LaunchPurchaseJob(event, this, null), 3);
        } else if (event instanceof OnRestore) {
            J5.B_2.n(U_2.h(this), null, 0, new RestorePurchasesJob(this, null), 3);
        }
    }

    public final d0_2 mutableState;
    public final b0 purchaseEvents;
    public final PurchaseFlow inAppOffers;
    public final m1.d_2 ownership;
    public final K_2 state;
    public final K_2 prefsState;
    public final PurchaseFlow subscriptionOffers;
    public final SettingsRepository settingsRepository;
    public final PreferenceStore prefsRepository;
    public final L5.d_2 eventChannel;
    public final M5.b_2 events;
}
