package app.maintenance

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import locator.ServiceLocator

/** Reads the preferences DataStore once, so its stored values are loaded before start-up goes on. */
class DataStoreFlusher(private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ServiceLocator.databaseHolder().prefsRepository.dataStore.data.first()
    }
}
