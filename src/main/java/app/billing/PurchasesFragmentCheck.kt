/*
 * Decides on resume whether to show the BENEFIT promo dialog on the purchases screen. It returns
 * early when prefsState is already true or when the first value of billingEvents is false. When
 * the first value of purchases is false, it shows PromoDialog, whose action sends OnRestore to the
 * view model. It then records a preference flag.
 */
package app.billing

import app.media.AppUtils
import androidx.lifecycle.viewModelScope
import com.briletix.sleepcenter.purchases.PurchasesFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import popup.PopupType
import popup.PromoDialog

suspend fun purchasesFragmentCheck(fragment: PurchasesFragment) {
    val vm = fragment.viewModel
    // Only the current state value is read, not awaited, so the check uses whatever value
    // prefsState holds at resume.
    val isPopupState = vm.prefsState.value
    if (isPopupState) {
        return
    } else {
        val billingEvents = vm.billingEvents.first()
        if (!billingEvents) return
        val purchases = vm.purchases.first()
        if (!purchases) {
            val context = fragment.requireContext()
            val dialogFactory = { fragment.viewModel.onEvent(OnRestore.INSTANCE) }
            PromoDialog(context, PopupType.BENEFIT, dialogFactory).show()
            val scope = vm.viewModelScope
            // The preference write runs in viewModelScope, outside the calling coroutine. It is
            // not awaited, so the function returns right after the dialog is shown.
            scope.launch {
                val repository = vm.prefsRepository
                repository.updatePreference(
                    AppUtils.torreFenForFreePopupWasDisplayedKey,
                    true
                )
            }
        }
    }
}

/** Launch block for PurchasesFragment.onResume: runs [purchasesFragmentCheck]. */
class PurchasesFragmentCheck(
    private val fragment: PurchasesFragment,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        purchasesFragmentCheck(fragment)
    }
}
