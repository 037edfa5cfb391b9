/*
 * Derives premium flags from BillingManager's purchasesFlow, a list with one flag per product, and
 * exposes each as its own flow. isPremium ORs the three full-version flags. The init block
 * collects it in the given scope and reports each value to PremiumStatusTracker; collectLatest
 * cancels an unfinished callback when a newer value arrives. collectCatalog snapshots each flow's
 * first value into a map keyed by product id.
 */
package app.billing

import app.premium.PremiumStatusTracker
import com.briletix.sleepcenter.App
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ProductRepository(
    application: App,
    scope: CoroutineScope,
    someService: PremiumStatusTracker
) {
    val dataSource: BillingManager = BillingManager(application)
    /**
     * purchasesFlow lists four entries. Indices 0 to 3 map to monthly, yearly, lifetime and sleepy
     * sounds (ProductIds.ownedFlagIds).
     */
    val monthlyFlow = dataSource.purchasesFlow.map { it[0] }
    val yearlyFlow = dataSource.purchasesFlow.map { it[1] }
    val lifetimeFlow = dataSource.purchasesFlow.map { it[2] }
    /**
     * combine emits only after all three flows have emitted at least once. For example, monthly
     * false, yearly true and lifetime false gives true.
     */
    val isPremium = combine(
        monthlyFlow, yearlyFlow, lifetimeFlow,
        { monthly: Boolean, yearly: Boolean, lifetime: Boolean ->
            return@combine monthly || yearly || lifetime
        }
    )
    val torreFenFlow = dataSource.purchasesFlow.map { it[3] }
    /**
     * Carries the same value as isPremium.
     */
    val freeSounds = isPremium.map { it }
    /**
     * True once the store has answered a purchases query, so the flags above are known.
     */
    val isReady = dataSource.purchasesLoaded
    val storeScope = dataSource.productDetails

    init {
        scope.launch {
            isPremium.collectLatest { baseItem ->
                someService.onFullVersionChanged(baseItem)
            }
        }
    }

    /**
     * Each first() waits for one emission, so this suspends until purchasesFlow has emitted. The
     * five reads run one after another, so they can see different emissions if purchases change in
     * between.
     */
    suspend fun collectCatalog(): Serializable {
        val first = monthlyFlow.first()
        val first2 = yearlyFlow.first()
        val first3 = lifetimeFlow.first()
        val first4 = torreFenFlow.first()
        val first5 = freeSounds.first()
        // mapOf with several pairs returns a LinkedHashMap, which is Serializable, so this cast
        // succeeds.
        return mapOf(
            "fullversion.subscription.monthly" to first,
            "fullversion.subscription.yearly" to first2,
            "fullversion.lifetime" to first3,
            "torrefen" to first4,
            "sleepy_sounds_for_free" to first5
        ) as Serializable
    }
}
