package com.briletix.sleepcenter

import androidx.lifecycle.H_2
import androidx.lifecycle.e_2
import androidx.lifecycle.u_2
import androidx.lifecycle.v_2
import androidx.media3.effect.PreviewingSingleInputVideoiGraph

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
import com.google.android.gms.internal.measurement.j1_2

import java.io.File
import java.io.IOException
import java.time.LocalDateTime

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import app.database.s_2
import S4.j_2
import I1.l_2

class App : PreviewingSingleInputVideoiGraph.Factory(0), u_2, e_2 {

    companion object {
        var isStarted = false

        var databaseHolder: DatabaseHolder? = null
        lateinit var filesDirPath: String
        lateinit var tempDirPath: String
        lateinit var logsDirPath: String

        /**
         * Remove reports and recordings that have been in the deleted pile for longer than 30 days.
         */
        suspend fun purgeOldRecordings(app: App) {
            val minimumDate = LocalDateTime.now()
            for (report in ServiceLocator.databaseHolder().reportStore.trashedReports().first()
                .map { it.report }) {
                val duration =
                    AppUtils.durationMillis(report.trashedAt, minimumDate)
                // The cutoff is strict: an item trashed exactly 30 days ago is kept until a later
                // run.
                if (duration > 30.toDuration(DurationUnit.DAYS)) {
                    ServiceLocator.databaseHolder().reportStore.delete(report)
                }
            }

            val recordingDao = ServiceLocator.databaseHolder().newsBinding.recordingDao as RecordingDaoImpl
            val query = s_2.a("SELECT * FROM recording WHERE trashedAt IS NOT NULL", 0)
            val tables = arrayOf("recording")
            val queryCallable = RecordingQuery(recordingDao, query, 3)
            // Only the first emission is taken, so this works on the trashed rows at that moment
            // and does not keep observing the table.
            val trashedFlow = j1_2.o(recordingDao.database as SleepCenterDatabase_Impl, tables, queryCallable)
            for (recording in trashedFlow.first() as List<Recording>) {
                val duration =
                    AppUtils.durationMillis(recording.trashedAt, minimumDate)
                if (duration > 30.toDuration(DurationUnit.DAYS)) {
                    val recordingStore = ServiceLocator.databaseHolder().newsBinding
                    // Deletes run one at a time on the IO dispatcher, each finishing before the
                    // next recording is checked.
                    withContext(Dispatchers.IO, DeleteRecordingTask(recordingStore, recording))
                }
            }
        }


    }

    override fun a(owner: v_2) {
    }

    override
    fun b(owner: v_2) {
    }

    override
    fun c(owner: v_2) {
    }

    override
    fun e(owner: v_2) {
    }


    /**
     * Stop the recorder if the app is going into the background.
     */
    override fun i(owner: v_2) {
        M6.c_2.b("Application going to the background")
        // The recorder is stopped in the background only when its setting is off. When it is on,
        // recording continues.
        if (!(ServiceLocator.databaseHolder().settings.recorderState.enabled.value)) {
            Recorder.isRunning = false
            Recorder.recordingJob?.cancel(null)
            // AudioRecord.stop() throws IllegalStateException on an uninitialized recorder.
            // release() runs regardless, and clearing the field makes the next start build a new
            // one.
            if (Recorder.audioRecord != null && Recorder.audioRecord!!.state == AudioRecord.STATE_INITIALIZED) {
                Recorder.audioRecord?.stop()
            }
            Recorder.audioRecord?.release()
            Recorder.audioRecord = null
        }
    }

    override
    fun l(owner: v_2) {
        M6.c_2.b("Application going to the foreground")

        if ((ServiceLocator.databaseHolder().settings.recorderState.enabled.value)) {
            // The isRunning check keeps a second recorder from being started on each return to the
            // foreground.
            if (!Recorder.isRunning) Recorder.start(this)
        } else {
            ServiceLocator.databaseHolder().scope.launch(block = TempFileCleaner(this))
            // Fetch the remote config, using the stored minimum fetch interval
            val firebaseApp = h4.f_2.b()
            firebaseApp.a()
            val remoteConfig = (firebaseApp.d.b(j_2::class.java) as j_2).c()
            val fetchHandler = remoteConfig.e
            val metadata = fetchHandler.g
            // The stored interval is used when present, otherwise the default.
            val minimumFetchInterval = metadata.a.getLong("minimum_fetch_interval_in_seconds", T4.g_2.i)
            val fetchTask = fetchHandler.e.b()
                .f(fetchHandler.c, N2.e_2(2, minimumFetchInterval, fetchHandler))
                .k(p4.j_2.INSTANCE, l_2(12))
            fetchTask.k(remoteConfig.b, S4.a_2(remoteConfig)).b(l_2(7))
        }
    }

    override
    fun onCreate() {
        super.onCreate()
        filesDirPath = filesDir.absolutePath
        logsDirPath = AppUtils.joinPath(ServiceLocator.rootPath(), "logs")
        tempDirPath = AppUtils.joinPath(ServiceLocator.rootPath(), "temp")

        val fpFile: File = File(ServiceLocator.tempPath())
        if (!fpFile.exists()) {
            //throws SecurityException
            fpFile.mkdirs()
        }
        M6.c_2.c(LogTree(0))
        val logDir = AppUtils.joinPath(ServiceLocator.rootPath(), "logs")
        val folder = File(logDir)
        if (!folder.exists())
            // mkdir creates one level only, so the root path must already exist.
            folder.mkdir() //mkdirs() is for creating directory trees (multiple levels deep). It creates subdirectories and the base dir specified that are necessary

        val factory = j5.a_2()
        factory.c = "log"
        factory.d = ""
        factory.a = 4
        factory.b = 3
        factory.e = g5.a_2.d

        // These assignments override the ones above, so only this second set takes effect.
        factory.c = "bm-log%g.log"
        factory.d = logDir
        factory.b = 7
        factory.a = 3
        M6.c_2.c(
            try {
                // If the file logger cannot be created, the error is logged and a fallback tree is
                // planted, so startup goes on.
                factory.a()
            } catch (e: IOException) {
                M6.c_2.c.a(e)
                LogTree(2)
            }
        )

        // This must be set before any coroutine is launched on the holder's scope below.
        databaseHolder = DatabaseHolder(this)

        // Set up a crash handler
        val originalHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The previous handler is passed on rather than discarded.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(originalHandler))

        M6.c_2.b("Application launching - version 1.1.37 (49)")
        val serviceJob = ServiceLocator.databaseHolder().scope.launch(block = ServiceStarter(2))
        val flushJob = ServiceLocator.databaseHolder().scope.launch(block = DataStoreFlusher(2))

        // This blocks onCreate until the block finishes. It is given both launched jobs.
        runBlocking(EmptyCoroutineContext, SharedPrefsDeleter(serviceJob, flushJob, this))

        // Turn on Crashlytics data collection
        val arbiter = q4.c_2.a().a.b
        // The lock order is arbiter, then arbiter.e. apply() writes the preference asynchronously.
        synchronized(arbiter) {
            arbiter.b = false
            arbiter.h = true
            val editor = (arbiter.c as SharedPreferences).edit()
            editor.putBoolean("firebase_crashlytics_collection_enabled", true)
            editor.apply()
            synchronized(arbiter.e) {
                if (arbiter.f()) {
                    if (!arbiter.a) {
                        (arbiter.f as n3.h).b(null)
                        arbiter.a = true
                    }
                } else if (arbiter.a) {
                    arbiter.f = n3.h()
                    arbiter.a = false
                }
            }
        }
        ServiceLocator.databaseHolder().scope.launch(block = UserIdentifierLoader(2))
        H_2.A.x.a(this)
        // This is set last, so it is only true once every step above has run.
        isStarted = true
    }
}
