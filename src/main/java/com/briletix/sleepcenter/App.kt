/*
 * Application class that, in onCreate, prepares directories and logging, builds the database
 * holder, installs a crash handler, launches startup jobs and then observes the process lifecycle.
 * Through onStop and onStart it releases the microphone recorder when the app goes to the
 * background with no night being monitored, and restarts it on return. On return it also cleans
 * temp files and fetches remote config when no night is monitored. The companion holds
 * process-wide paths and flags, plus a purge of trashed items.
 */
package com.briletix.sleepcenter

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import android.content.SharedPreferences
import android.media.AudioRecord

import app.audio.Recorder
import dao.RecordingDaoImpl
import app.dao.RecordingQuery
import app.dbsetup.DatabaseHolder
import app.sleep.entity.Recording
import locator.ServiceLocator
import maintenance.CrashHandler
import app.maintenance.DataStoreFlusher
import app.maintenance.ServiceStarter
import app.maintenance.SharedPrefsDeleter
import app.maintenance.TempFileCleaner
import app.maintenance.UserIdentifierLoader
import app.media.AppUtils
import app.media.LogTree
import storage.DeleteRecordingTask

import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl
import androidx.room.CoroutinesRoom
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import timber.log.Timber

import java.io.File
import java.io.IOException
import java.time.LocalDateTime

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toKotlinDuration
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import androidx.room.RoomSQLiteQuery

class App : Application(), DefaultLifecycleObserver {

    companion object {
        const val TAG = "SleepCenter"

        /**
         * Becomes true only as the last step of onCreate.
         */
        var isStarted = false

        /** Set to have MainActivity drop its saved state on its next creation. */
        var skipSavedState = false

        var databaseHolder: DatabaseHolder? = null
        lateinit var filesDirPath: String
        lateinit var tempDirPath: String
        lateinit var logsDirPath: String

        /**
         * Remove reports and recordings that have been in the deleted pile for longer than 30 days.
         */
        suspend fun purgeOldRecordings(app: App) {
            // Items are compared against the current time and deleted only when strictly more than
            // 30 days have passed. One trashed exactly 30 days ago stays, and a future trashedAt
            // gives a negative duration that never qualifies.
            val minimumDate = LocalDateTime.now()
            // first() takes a single snapshot of the trashed reports instead of collecting the
            // flow, so the loop ends.
            for (report in ServiceLocator.databaseHolder().reportRepository.trashedReports().first()
                .map { it.report }) {
                val duration =
                    java.time.Duration.between(report.trashedAt, minimumDate).toKotlinDuration()
                if (duration > 30.toDuration(DurationUnit.DAYS)) {
                    ServiceLocator.databaseHolder().reportRepository.delete(report)
                }
            }

            val recordingDao = ServiceLocator.databaseHolder().newsBinding.recordingDao as RecordingDaoImpl
            // Recordings go through a hand-built Room query over trashed rows, wrapped in a flow
            // on the recording table; its first emission is the list checked below.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM recording WHERE trashedAt IS NOT NULL", 0)
            val tables = arrayOf("recording")
            val queryCallable = RecordingQuery(recordingDao, query, 3)
            val trashedFlow = CoroutinesRoom.createFlow(recordingDao.database as SleepCenterDatabase_Impl, false, tables, queryCallable)
            for (recording in trashedFlow.first() as List<Recording>) {
                val duration =
                    java.time.Duration.between(recording.trashedAt, minimumDate).toKotlinDuration()
                if (duration > 30.toDuration(DurationUnit.DAYS)) {
                    val recordingStore = ServiceLocator.databaseHolder().newsBinding
                    // Each deletion runs on the IO dispatcher and is awaited before the next
                    // recording is checked.
                    withContext(Dispatchers.IO, DeleteRecordingTask(recordingStore, recording))
                }
            }
        }


    }

    /**
     * These lifecycle callbacks stay empty; only onStart and onStop react to the process moving
     * between foreground and background.
     */
    override fun onCreate(owner: LifecycleOwner) {
    }

    override
    fun onResume(owner: LifecycleOwner) {
    }

    override
    fun onDestroy(owner: LifecycleOwner) {
    }

    override
    fun onPause(owner: LifecycleOwner) {
    }


    /**
     * Stop the recorder if the app is going into the background.
     */
    override fun onStop(owner: LifecycleOwner) {
        Timber.i("Application going to the background")
        // The recorder is stopped in the background only while no night is being monitored. While one is,
        // recording continues.
        if (!(ServiceLocator.databaseHolder().sleepMonitor.runningState.value)) {
            Recorder.isRunning = false
            Recorder.recordingJob?.cancel(null)
            // stop() is called only on an initialized AudioRecord, since stopping an uninitialized
            // one throws IllegalStateException. Release and nulling happen either way, and because
            // isRunning is now false, the next onStart starts a recorder again.
            if (Recorder.audioRecord != null && Recorder.audioRecord!!.state == AudioRecord.STATE_INITIALIZED) {
                Recorder.audioRecord?.stop()
            }
            Recorder.audioRecord?.release()
            Recorder.audioRecord = null
        }
    }

    override
    fun onStart(owner: LifecycleOwner) {
        Timber.i("Application going to the foreground")

        // The microphone released in the background comes back, so that Home can start a night.
        // The isRunning check keeps a second recorder from being started on each return to the
        // foreground.
        if (!Recorder.isRunning) Recorder.start(this)
        // Temp-file cleaning and the config fetch are skipped while a night is being monitored.
        if (!(ServiceLocator.databaseHolder().sleepMonitor.runningState.value)) {
            ServiceLocator.databaseHolder().scope.launch(block = TempFileCleaner(this))
            // Fetch and activate the remote config; the fetch uses the stored minimum fetch interval.
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener {
                    if (it.isSuccessful) Timber.i("Remote config fetched (activated: ${it.result})")
                    else Timber.w(it.exception, "Remote config fetch failed")
                }
        }
    }

    override
    fun onCreate() {
        // Order matters here. Directories and the first Timber tree come early so that later steps
        // can log, and the database holder is assigned before the steps that call
        // ServiceLocator.databaseHolder().
        super<Application>.onCreate()
        filesDirPath = filesDir.absolutePath
        logsDirPath = AppUtils.appendPathComponent(ServiceLocator.rootPath(), "logs")
        tempDirPath = AppUtils.appendPathComponent(ServiceLocator.rootPath(), "temp")

        val fpFile: File = File(ServiceLocator.tempPath())
        if (!fpFile.exists()) {
            //throws SecurityException
            fpFile.mkdirs()
        }
        Timber.plant(LogTree(0))
        val logDir = AppUtils.appendPathComponent(ServiceLocator.rootPath(), "logs")
        val folder = File(logDir)
        // mkdir creates only the last level, so this succeeds only if the root path already
        // exists.
        if (!folder.exists())
            folder.mkdir() //mkdirs() is for creating directory trees (multiple levels deep). It creates subdirectories and the base dir specified that are necessary

        val factory = filelog.LogFileFactory()
        factory.fileName = "log"
        factory.directory = ""
        factory.rotationLimit = 4
        factory.fileCount = 3
        factory.logger = app.logging.Logger.INSTANCE

        factory.fileName = "bm-log%g.log"
        factory.directory = logDir
        factory.fileCount = 7
        factory.rotationLimit = 3
        // If createLogger throws IOException, the error is logged through the tree planted earlier
        // and LogTree(2) is planted in place of the file logger, so startup continues.
        Timber.plant(
            try {
                factory.createLogger()
            } catch (e: IOException) {
                Timber.e(e)
                LogTree(2)
            }
        )

        databaseHolder = DatabaseHolder(this)

        // Set up a crash handler
        val originalHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The previous default handler is passed to CrashHandler rather than dropped.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(originalHandler))

        Timber.i("Application launching - version 1.1.37 (49)")
        val serviceJob = ServiceLocator.databaseHolder().scope.launch(block = ServiceStarter(2))
        val flushJob = ServiceLocator.databaseHolder().scope.launch(block = DataStoreFlusher(2))

        // runBlocking holds onCreate on the main thread until SharedPrefsDeleter's block returns;
        // it is given both jobs launched just above.
        runBlocking(EmptyCoroutineContext, SharedPrefsDeleter(serviceJob, flushJob, this))

        // Turn on Crashlytics data collection
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        ServiceLocator.databaseHolder().scope.launch(block = UserIdentifierLoader(2))
        // Registering last means onStart and onStop only run once the setup above is done.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        isStarted = true
    }
}
