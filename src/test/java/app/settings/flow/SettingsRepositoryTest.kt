/*
 * Checks that SettingsRepository, over a real preferences DataStore in a fresh temporary file,
 * loads written values back into the states its readers use. Each test instance gets its own scope
 * and file, and cancelling the scope after the test stops the coroutines of the store and the
 * repository.
 */
package app.settings.flow

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import java.io.File
import java.nio.file.Files
import java.time.LocalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The settings live in the preferences DataStore; each stored key lands in the state its readers read. */
class SettingsRepositoryTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val dataStore = PreferenceDataStoreFactory.create(scope = scope) {
        File(Files.createTempDirectory("settings").toFile(), "com.briletix.sleeprecorder.preferences.preferences_pb")
    }
    private val settings = SettingsRepository(dataStore, scope)

    @After
    fun stop() = scope.cancel()

    /**
     * Polls up to 100 times, 50 ms apart, and returns the last read, so on timeout assertEquals
     * reports the value actually seen.
     */
    private fun <T> waitFor(read: () -> T, expected: T): T {
        repeat(100) {
            if (read() == expected) return expected
            Thread.sleep(50)
        }
        return read()
    }

    @Test
    fun savedSettingsAreLoadedBackIntoTheirStates() = runBlocking {
        settings.saveRecordingType(RecordingType.values().last())
        settings.saveTime(LocalTime.of(23, 15))
        assertEquals(RecordingType.values().last(), waitFor({ settings.recordingTypeState.value }, RecordingType.values().last()))
        // The reminder time is read through sortOrderFlow, and the reminder switch through reminderTimeState.
        assertEquals(LocalTime.of(23, 15), waitFor({ settings.sortOrderFlow.value }, LocalTime.of(23, 15)))
        // Written straight to the store rather than through a save method, so only the loading
        // side is tested for this key.
        dataStore.edit { it[SettingsKeys.useReminderKey] = true }
        assertEquals(true, waitFor({ settings.reminderTimeState.value }, true))
    }
}
