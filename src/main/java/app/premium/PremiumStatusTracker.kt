package app.premium

import timber.log.Timber

/** Follows the full-version state that ProductRepository forwards, and logs each change. */
class PremiumStatusTracker {
    var isPremium: Boolean? = null
        private set

    fun onFullVersionChanged(isPremium: Boolean) {
        if (this.isPremium != isPremium) Timber.i("Full version: $isPremium")
        this.isPremium = isPremium
    }
}
