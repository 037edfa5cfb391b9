/*
 * Collects every DataStore emission with a SettingsSaver for the store; collectLatest cancels a
 * still-running handler when a newer snapshot arrives.
 */
package app.media

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.collectLatest

class PrefsFlowCollector(
    private val store: PreferenceStore,
) {
    suspend fun invokeSuspend() {
        val flow = store.dataStore.data
        flow.collectLatest(SettingsSaver(store, null) as suspend (Preferences) -> Unit)
    }
}
