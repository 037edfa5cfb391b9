/*
 * Robolectric tests of the application's start and foreground work, run against the App instance
 * that Robolectric builds from the manifest. Each test reaches the shared database and preferences
 * through ServiceLocator. Work the app does off the test thread is awaited with waitUntil polling
 * rather than a fixed delay. The cases cover what start leaves behind, emptying the temp folder on
 * onStart, moving legacy shared preferences into the DataStore, and the startup purge of old
 * trashed reports together with their audio files.
 */
package com.briletix.sleepcenter

import androidx.lifecycle.ProcessLifecycleOwner
import app.maintenance.ServiceStarter
import app.maintenance.SharedPrefsDeleter
import app.media.AppUtils
import app.sleep.entity.Recording
import app.sleep.entity.Report
import java.io.File
import java.time.LocalDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import locator.ServiceLocator
import maintenance.CrashHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app process as Android starts it: App.onCreate from the manifest, then its lifecycle callbacks. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * A getter, so each use reads the locator's holder at that moment rather than a value captured
     * when the test object was built.
     */
    private val holder get() = ServiceLocator.databaseHolder()

    /**
     * Polls up to 100 times at 50 ms, roughly 5 s, then checks once more, so a condition that
     * turns true during the last sleep still counts.
     */
    private fun waitUntil(condition: () -> Boolean): Boolean {
        repeat(100) {
            if (condition()) return true
            Thread.sleep(50)
        }
        return condition()
    }

    @Test
    fun startSetsUpLoggingFoldersContainerCrashHandlerAndUserId() = runBlocking {
        assertTrue(App.isStarted)
        assertTrue(File(ServiceLocator.tempPath()).isDirectory)
        assertTrue(File(ServiceLocator.rootPath(), "logs/bm-log0.log").exists())
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)
        // The user id reaches the DataStore asynchronously after start, so each poll reads the
        // first stored snapshot until the key holds a non-empty value.
        assertTrue(waitUntil { runBlocking { !holder.prefsRepository.dataStore.data.first()[AppUtils.userIdentifierKey].isNullOrEmpty() } })
    }

    @Test
    fun comingToTheForegroundEmptiesTheTempFolderWhenTheRecorderIsNotKept() {
        val leftover = File(ServiceLocator.tempPath(), "share.mp4").apply { writeText("x") }
        // Precondition: the sleep monitor is not running, which is the case in which onStart is
        // expected to clear the folder.
        assertFalse(holder.sleepMonitor.runningState.value)
        app.onStart(ProcessLifecycleOwner.get())
        assertTrue(waitUntil { !leftover.exists() })
        // Only the folder's contents go; the folder itself must still exist for later use.
        assertTrue(File(ServiceLocator.tempPath()).isDirectory)
    }

    @Test
    fun legacyPreferencesAreCopiedIntoTheDataStoreAndTheirFileDeleted() = runBlocking {
        app.getSharedPreferences("com.briletix.sleeprecorder.preferences", 0).edit()
            .putString("userIdentifier", "legacy-user").putInt("startCounter", 7).commit()
        val legacy = File(File(app.applicationInfo.dataDir, "shared_prefs"), "com.briletix.sleeprecorder.preferences.xml")
        assertTrue(legacy.exists())
        // Both Jobs are completed before the call, so anything in the deleter that waits on them
        // resumes at once.
        SharedPrefsDeleter(Job().apply { complete() }, Job().apply { complete() }, app).invoke(this)
        val stored = holder.prefsRepository.dataStore.data.first()
        assertEquals("legacy-user", stored[AppUtils.userIdentifierKey])
        assertEquals(7, stored[AppUtils.startCounterKey])
        assertFalse(legacy.exists())
    }

    @Test
    fun startupPurgeDeletesOnlyReportsTrashedMoreThanThirtyDaysAgoWithTheirAudio() = runBlocking {
        val now = LocalDateTime.now()
        val reports = holder.reportRepository
        // Trashed 31 days ago, one day past the thirty-day limit, so the purge must remove it.
        val old = reports.saveReport(Report(now.minusDays(40), now.minusDays(40).plusHours(8), 0L, 0L, null, null, null, null, now.minusDays(31), 0b111111000))
        // Trashed 29 days ago, still inside the limit, so it must be the only report left in the
        // trash.
        val recent = reports.saveReport(Report(now.minusDays(35), now.minusDays(35).plusHours(8), 0L, 0L, null, null, null, null, now.minusDays(29), 0b111111000))
        val clip = File(ServiceLocator.rootPath(), "old-clip.m4a").apply { writeText("x") }
        // The recording belongs to the old report and has a real file, so the purge's removal of
        // audio can be checked on disk.
        reports.updateRecording(Recording(now.minusDays(40), now.minusDays(40).plusMinutes(1), clip.path, "Noise", false, listOf(0.5f), 0.5f, old, false, null, 0))
        ServiceStarter(2).invoke(this)
        assertEquals(listOf(recent), reports.trashedReports().first().map { it.report.id })
        assertEquals(null, reports.getReport(old))
        // The old report's recordings go with it, audio files included.
        assertFalse(clip.exists())
    }
}
