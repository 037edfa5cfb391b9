/*
 * Screen model for purchases. Its constructor passes several repository flows through directly and
 * combines the per-product ownership flows into a PurchasesState, which it publishes through
 * mutableState and state. UI events arrive through onEvent and become coroutines in
 * viewModelScope. Events go out over a rendezvous channel read as eventFlow. formattedPrice turns
 * product details into the price text shown to the user.
 */
package app.billing;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.android.billingclient.api.ProductDetails;

import java.util.List;
import java.util.Map;

import app.media.NewsRefresher;
import app.media.PreferenceStore;
import app.settings.flow.SettingsRepository;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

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
        // All-false placeholder until the combine below emits, which happens only after each of
        // its five sources has emitted once.
        PurchasesState purchasesState = new PurchasesState(false, false, false, false, false, false, false);
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(purchasesState);
        this.mutableState = stateFlow;
        this.state = FlowKt.asStateFlow(stateFlow);
        this.billingEvents = purchasesRepository.isReady();
        this.purchases = purchasesRepository.isPremium();
        // True when either subscription is owned.
        this.ownedPurchases = FlowKt.combine(purchasesRepository.getMonthlyFlow(), purchasesRepository.getYearlyFlow(), (monthly, yearly, continuation) -> monthly || yearly);
        this.prefsState = prefsRepository.getAdsEnabled();
        this.products = purchasesRepository.getStoreScope();
        // Rendezvous capacity is zero, so a sender suspends until a collector takes the event.
        this.eventChannel = ChannelKt.Channel(Channel.RENDEZVOUS, BufferOverflow.SUSPEND, null);
        // receiveAsFlow hands each event to one collector only, so a second collector does not see
        // it again.
        this.eventFlow = FlowKt.receiveAsFlow(this.eventChannel);
        // Built after every field it may read through `this` is assigned. The flows are the
        // repository's owned flags for each product and the free sleepy sounds.
        Flow activityCallback = FlowKt.combine(purchasesRepository.getMonthlyFlow(), purchasesRepository.getYearlyFlow(), purchasesRepository.getLifetimeFlow(), purchasesRepository.getTorreFenFlow(), purchasesRepository.getFreeSounds(), (monthly, yearly, lifetime, torreFen, freeSounds, continuation) -> {
            // The banner tells that sleepy sounds come free with the full version, while they are
            // not bought on their own.
            this.mutableState.setValue(new PurchasesState(monthly, yearly, lifetime, monthly || yearly || lifetime, torreFen, freeSounds, freeSounds && !torreFen));
            return kotlin.Unit.INSTANCE;
        });
        // Collected in viewModelScope for the life of the view model; the combined value is
        // discarded because the lambda's work is writing mutableState.
        FlowKt.launchIn(activityCallback, ViewModelKt.getViewModelScope(this));
    }

    /**
     * Returns an empty string for null details, an unknown type, or any missing step.
     * Subscriptions use the first pricing phase of the first offer, in the order the library
     * returns them; inapp products use the one-time offer's formatted price.
     */
    public static String formattedPrice(ProductDetails productDetails) {
        String productType;
        if (productDetails != null) {
            productType = productDetails.getProductType();
        } else {
            productType = null;
        }
        String price = "";
        if (productType != null) {
            // 3541555 and 100343516 are the hash codes of "subs" and "inapp"
            int hashCode = productType.hashCode();
            String formatted;
            if (hashCode != 3541555) {
                // The equals checks after the hash match stop another string with the same hash
                // from being taken for the type.
                if (hashCode != 100343516 || !productType.equals("inapp")) {
                    return price;
                }
                ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = productDetails.getOneTimePurchaseOfferDetails();
                if (oneTimeOffer == null) {
                    return price;
                }
                formatted = oneTimeOffer.getFormattedPrice();
                if (formatted == null) {
                    return price;
                }
            } else {
                if (!productType.equals("subs")) {
                    return price;
                }
                List offers = productDetails.getSubscriptionOfferDetails();
                if (offers == null) {
                    return price;
                }
                ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(offers);
                if (offer == null) {
                    return price;
                }
                ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                if (pricingPhases == null) {
                    return price;
                }
                List phaseList = pricingPhases.getPricingPhaseList();
                if (phaseList == null) {
                    return price;
                }
                ProductDetails.PricingPhase phase = (ProductDetails.PricingPhase) CollectionsKt.firstOrNull(phaseList);
                if (phase == null) {
                    return price;
                }
                formatted = phase.getFormattedPrice();
                if (formatted == null) {
                    return price;
                }
            }
            price = formatted;
        }
        return price;
    }

    /**
     * Returns at once; the purchase or restore work runs in viewModelScope. Other PurchasesAction
     * types are ignored.
     */
    public final void onEvent(PurchasesAction event) {
        if (event instanceof BuyClicked) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchPurchaseJob((BuyClicked) event, this, null));
        } else if (event instanceof OnRestore) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestorePurchasesJob(this, null));
        }
    }

    public final MutableStateFlow mutableState;
    public final StateFlow<Boolean> billingEvents;
    public final Flow<Boolean> purchases;
    public final Flow<Boolean> ownedPurchases;
    public final StateFlow state;
    public final StateFlow<Boolean> prefsState;
    public final StateFlow<Map<String, ProductDetails>> products;
    public final SettingsRepository settingsRepository;
    public final PreferenceStore prefsRepository;
    public final Channel<PurchasesEvent> eventChannel;
    public final Flow eventFlow;
}
