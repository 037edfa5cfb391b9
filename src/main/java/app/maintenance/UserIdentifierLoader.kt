package app.maintenance

import app.media.AppUtils
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import locator.ServiceLocator
import timber.log.Timber

/** Loads the user id from the preferences, creating and storing a new one on the first start. */
class UserIdentifierLoader(private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = ServiceLocator.databaseHolder().prefsRepository
        var userId = prefs.dataStore.data.first()[AppUtils.userIdentifierKey] ?: ""
        if (userId.isEmpty()) {
            userId = UUID.randomUUID().toString()
            prefs.updatePreference(AppUtils.userIdentifierKey, userId)
        }
        Timber.i("User id: $userId")
    }
}
