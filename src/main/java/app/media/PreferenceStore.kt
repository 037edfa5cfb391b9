/*
 * Keeps app preferences in a Preferences DataStore and exposes each one as a pair of a public
 * mutable state and its read-only view. Construction launches PrefsFlowCollector in the given
 * scope, which collects the DataStore's data with SettingsSaver. Writes go to the DataStore
 * through edit. They either add a news id to the stored set or set one typed key, and
 * migrateFromSharedPreferences feeds legacy values through those same writers.
 */
package app.media

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.logging.Logger
import com.briletix.sleepcenter.App
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PreferenceStore(
    val dataStore: DataStore<Preferences>,
    val app: App,
    scope: CoroutineScope,
) {
    /**
     * Each state starts at a default, and the read-only view reflects every later assignment to
     * its mutable state.
     */
    @JvmField val userIdState: MutableStateFlow<String> = MutableStateFlow("")
    val userId = userIdState.asStateFlow()
    @JvmField val startCounterState = MutableStateFlow(0)
    val startCounter = startCounterState.asStateFlow()
    @JvmField val lastStartTimeState = MutableStateFlow(-1L)
    val lastStartTime = lastStartTimeState.asStateFlow()
    @JvmField val newsState = MutableStateFlow(emptySet<String>())
    val news = newsState.asStateFlow()
    @JvmField val limitationPopupShownState = MutableStateFlow(false)
    val limitationPopupShown = limitationPopupShownState.asStateFlow()
    @JvmField val adsEnabledState = MutableStateFlow(false)
    val adsEnabled = adsEnabledState.asStateFlow()
    @JvmField val rateDialogShownState = MutableStateFlow(false)
    val rateDialogShown = rateDialogShownState.asStateFlow()
    @JvmField val pageCountState = MutableStateFlow(1)
    val pageCount = pageCountState.asStateFlow()
    @JvmField val tokenState = MutableStateFlow<LocalDateTime?>(null)
    val token = tokenState.asStateFlow()
    @JvmField val syncPendingState = MutableStateFlow(false)
    val syncPending = syncPendingState.asStateFlow()
    @JvmField val sessionIdState = MutableStateFlow<LocalDate?>(null)
    val sessionId = sessionIdState.asStateFlow()

    init {
        // DataStore's data flow does not complete on its own, so this coroutine keeps collecting
        // until the scope is cancelled.
        scope.launch {
            PrefsFlowCollector(this@PreferenceStore).invokeSuspend()
        }
    }

    /**
     * The read and the add happen in one edit transaction, so concurrent calls don't lose ids; a
     * missing key counts as an empty set, and a repeated id leaves the set unchanged.
     */
    suspend fun addNews(newsId: String) {
        dataStore.edit { prefs ->
            prefs[AppUtils.readNewsKey] = (prefs[AppUtils.readNewsKey] ?: emptySet()) + newsId
        }
    }

    // Copies the legacy SharedPreferences values into the DataStore
    suspend fun migrateFromSharedPreferences() {
        val file = File(app.applicationInfo.dataDir, "shared_prefs")
        // Migration runs only if the legacy XML file exists; the file is left in place, so every
        // call copies the values again.
        if (!File(file, "com.briletix.sleeprecorder.preferences.xml").exists()) {
            return
        }
        Logger.info("Migrating prefs from SharedPreferences to DataStore")
        val prefs = app.getSharedPreferences("com.briletix.sleeprecorder.preferences", 0)
        val userIdentifier = prefs.getString("userIdentifier", "") ?: ""
        updatePreference(AppUtils.userIdentifierKey, userIdentifier)
        val startCounterValue = prefs.getInt("startCounter", 0)
        updatePreference(AppUtils.startCounterKey, startCounterValue)
        val limitationPopupWasDisplayed = prefs.getBoolean("limitationPopupWasDisplayed", false)
        updatePreference(AppUtils.limitationPopupWasDisplayedKey, limitationPopupWasDisplayed)
        // A null set returns early; otherwise each news id is written in its own edit.
        val stringSet = prefs.getStringSet("news", emptySet<String>()) ?: return
        for (newsId in stringSet) addNews(newsId)
    }

    suspend fun setLastStartTime(value: Long) {
        updatePreference(AppUtils.unfinishedReportIdKey, value)
    }

    /**
     * Wraps key and value in a SetPreferenceKeyAction and runs it as the edit body; the shared T
     * keeps the value's type matched to the key.
     */
    suspend fun <T> updatePreference(key: Preferences.Key<T>, value: T) {
        dataStore.edit(SetPreferenceKeyAction(key, value, null) as suspend (MutablePreferences) -> Unit)
    }
}
