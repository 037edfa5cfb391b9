package app.maintenance

import com.briletix.sleepcenter.App
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import locator.ServiceLocator

/**
 * Waits for the two start-up jobs, copies the legacy SharedPreferences into the DataStore and then
 * deletes the legacy file, so the copy runs once.
 */
class SharedPrefsDeleter(
    private val serviceJob: Job,
    private val flushJob: Job,
    private val app: App,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        serviceJob.join()
        flushJob.join()
        ServiceLocator.databaseHolder().prefsRepository.migrateFromSharedPreferences()
        File(File(app.applicationInfo.dataDir, "shared_prefs"), "com.briletix.sleeprecorder.preferences.xml").delete()
    }
}
