/*
 * Runs a one-time import on the IO dispatcher. Each session directory under the root path yields
 * one report row, links to existing factors by title, and one recording row per .rec file, and the
 * source files are deleted afterwards. Every Room read or write is a separate
 * CoroutinesRoom.execute call with a hand-built query and callable, not one transaction. A trash
 * map read first supplies deletion timestamps for reports and recordings. A progress percentage
 * goes to database.eventChannel after each root entry, and the start destination is resolved on
 * both the early exit and the normal exit.
 */
package app.history

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import locator.ServiceLocator
import app.dao.FactorQueryCallable
import app.dao.TransactionCallable
import app.dao.WriteTask
import app.dao.ReportWriteCall
import app.dao.SessionQuery
import app.database.Converters
import app.logging.Logger
import app.maintenance.WakeUpMood
import app.media.AppUtils
import app.sleep.entity.Recording
import app.sleep.entity.Report
import app.sleep.entity.ReportFactorCrossRef
import app.sleep.entity.Factor
import app.sleep.entity.NoiseSample
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase
import java.io.File
import java.math.BigDecimal
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import time.rawValue

/**
 * Moves the file-based history (reports, their factors and recordings) into [SleepCenterDatabase],
 * deletes the migrated files and the obsolete `garveTia/` and `trash/` directories, and
 * finally marks the history migration as done in the settings.
 */
internal class HistoryMigrationCoroutine(private val database: SleepCenterDatabase) {

  /**
   * Suspends until the whole import and cleanup have finished. If anything inside throws, the done
   * flag is never written.
   */
  suspend fun migrate() {
    val settings = ServiceLocator.databaseHolder().prefsRepository
    // When syncPending is set, the import is skipped and the done flag is left unset. Only the
    // start destination is resolved, so the check runs again on the next call.
    if (settings.syncPending.value) {
      ServiceLocator.databaseHolder().applicationStateHandler.resolveStartDestination()
      return
    }
    withContext(Dispatchers.IO) {

    // Trash timestamps, keyed by report or recording.
    val trashMap = CursorUtil.readJsonMap(
      File(
        AppUtils.withExtension(
          AppUtils.appendPathComponent(AppUtils.appendPathComponent(ServiceLocator.rootPath(), "trash"), "trash_map"),
          "json"
        )
      )
    ) ?: emptyMap()
    // Each root entry counts toward progress, including entries that are not session directories.
    // A null listing skips the loop but still runs the directory cleanup below.
    val folders = File(ServiceLocator.rootPath()).listFiles()
    Logger.info("Starting history migration (${folders?.size} files)")

    if (folders != null) {
      for (index in folders.indices) {
        val folder = folders[index]
        if (AppUtils.isSessionDirectory(folder)) {
          val files = folder.listFiles() ?: continue
          // A session directory without an .rpt file is left untouched, but it still reports
          // progress.
          val reportFile = files.find { it.extension == "rpt" } ?: continue

          val raw = CursorUtil.readJsonMap(reportFile)
          val report = if (raw == null) {
            null
          } else {
            // The keys startTime, stopTime, activationDelay, wakeUpMood and notes are read with
            // hard casts. A missing key or a value of the wrong type throws, which aborts the
            // migration.
            val startTime = AppUtils.parseDateTime(raw["startTime"] as String)
            // activationDelay and snoringTime are in seconds and stored as milliseconds. For
            // example, a snoringTime of 90 becomes 90000, and any unrecognised type becomes 0.
            // noiseRmsData keeps only Int entries and truncates each one to 16 bits, so 70000 is
            // stored as 4464. The report's trash timestamp is looked up by its formatted start
            // time.
            Report(
              startTime,
              AppUtils.parseDateTime(raw["stopTime"] as String),
              (raw["activationDelay"] as Int)
                .toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
              when (val v = raw["snoringTime"]) {
                is Int -> v.toDouble().toDuration(DurationUnit.SECONDS)
                is Double -> v.toDuration(DurationUnit.SECONDS)
                is BigDecimal -> v.toDouble().toDuration(DurationUnit.SECONDS)
                else -> 0.toDuration(DurationUnit.SECONDS)
              }.inWholeMilliseconds,
              (raw["snoringEvents"] as? List<*>)?.map { event ->
                val e = event as Map<*, *>
                NoiseSample(
                  rawValue(e["startTime"].toString().toDouble().toDuration(DurationUnit.SECONDS)),
                  rawValue(e["stopTime"].toString().toDouble().toDuration(DurationUnit.SECONDS)),
                  e["prediction"].toString().toDouble().toFloat()
                )
              } ?: emptyList<NoiseSample>(),
              enumValueOf<WakeUpMood>(raw["wakeUpMood"] as String),
              raw["notes"] as String,
              ((raw["noiseRmsData"] as? List<*>)
                ?.filterIsInstance<Int>()
                ?.toList() ?: emptyList())
                .map { it.toUShort() }
                .toCollection(ArrayList()),
              (trashMap[AppUtils.formatDateTime(startTime)] as? String)
                ?.let { AppUtils.parseDateTime(it) },
              0
            )
          }
          if (report == null) continue

          // Reuses the report's row if one with the same start time already exists.
          val reportDao = database.reportDao
          // Looking up by start time makes a rerun after an interruption reuse the row. The report
          // file is deleted only at the end, so an interrupted pass leaves the file in place for
          // the next run.
          val query = RoomSQLiteQuery.acquire("SELECT id FROM report WHERE startTime = ?", 1)
          val startTimeText = Converters.timeToString(report.startTime)
          if (startTimeText == null) {
            query.bindNull(1)
          } else {
            query.bindString(1, startTimeText)
          }

          // The signal is never cancelled, so the lookup always runs to completion.
          val cancellationSignal = CancellationSignal()
          val existingId = CoroutinesRoom.execute(
            reportDao.database as RoomDatabase,
            false,
            cancellationSignal,
            SessionQuery(reportDao, query, 0)
          ) as Long?
          val reportId = if (existingId != null) {
            existingId
          } else {
            // When no row exists, the new row id returned by the insert becomes reportId and links
            // the factors and recordings.
            val insertDao = database.reportDao
            CoroutinesRoom.execute(insertDao.database as RoomDatabase, true, ReportWriteCall(insertDao, report, 1)) as Long
          }

          // The report file is parsed a second time here, only to read its factor titles;
          // non-string entries are dropped.
          val factors = CursorUtil.readJsonMap(reportFile)?.let { reportRaw ->
            (reportRaw["factors"] as? List<*>)?.filterIsInstance<String>()?.toList() ?: emptyList()
          }
          if (factors != null) {
            for (title in factors) {
              val factorDao = database.factorDao
              val factorQuery = RoomSQLiteQuery.acquire("SELECT * FROM factor WHERE title = ? LIMIT 1", 1)
              factorQuery.bindString(1, title)
              val factor = CoroutinesRoom.execute(
                factorDao.database,
                false,
                CancellationSignal(),
                FactorQueryCallable(factorDao, factorQuery, 0)
              ) as Factor?
              val factorId = factor?.id
              // A title with no matching factor row is skipped without creating a factor.
              if (factorId != null) {
                val crossRefDao = database.reportDao
                CoroutinesRoom.execute(
                  crossRefDao.database as RoomDatabase,
                  true,
                  WriteTask(crossRefDao, ReportFactorCrossRef(factorId, reportId), 0)
                )
              }
            }
          }

          // The directory is listed again, so only .rec files present at this point are migrated.
          val recordingFiles = folder.listFiles() ?: continue
          recordingFiles
            .filter { it.extension == "rec" }
            .sortedBy { it.name }
            .forEachIndexed { position, recordingFile ->
              val recordingRaw = CursorUtil.readJsonMap(recordingFile)
              val recording = if (recordingRaw == null) {
                null
              } else {
                val startTime = AppUtils.parseDateTime(recordingRaw["startTime"] as String)
                val stopTime = AppUtils.parseDateTime(recordingRaw["stopTime"] as String)
                // The audio path is the recording file's path with the m4a extension applied.
                val audioPath = AppUtils.withExtension(AppUtils.substringBeforeLastDot(recordingFile.absolutePath), "m4a")
                val name = recordingRaw["name"] as String
                val waveform = (recordingRaw["waveformData"] as? List<*>)
                  ?.map { CursorUtil.toFloat(it) } ?: emptyList()
                val peakValue = CursorUtil.toFloat(recordingRaw["peakValue"])
                val favoritesDir = File(AppUtils.appendPathComponent(ServiceLocator.rootPath(), "garveTia"))
                // A recording counts as a favourite when a file with the same name exists in that
                // directory. The directory is listed again for each recording.
                val isFavorite = favoritesDir.exists() &&
                  favoritesDir.list()?.contains(recordingFile.name) == true
                // The order comes from sorting by file name. With 20 recordings, positions 15 to
                // 19 (the last five by name) are stored as archived.
                val isArchived = position >= 15
                // The recording's trash key is built from its parent path and its own file name.
                // This key differs from the start-time key used for reports.
                val trashKey = AppUtils.appendPathComponent(
                  AppUtils.substringAfterSlash(AppUtils.substringBeforeLastSlash(recordingFile.absolutePath)),
                  recordingFile.name
                )
                Recording(
                  startTime,
                  stopTime,
                  audioPath,
                  name,
                  isFavorite,
                  waveform,
                  peakValue,
                  reportId,
                  isArchived,
                  (trashMap[trashKey] as? String)?.let { AppUtils.parseDateTime(it) },
                  0
                )
              }
              if (recording != null) {
                val recordingDao = database.recordingDao
                CoroutinesRoom.execute(recordingDao.database, true, TransactionCallable(recordingDao, recording, 0))
                // Each .rec file is deleted right after its row is inserted, so a rerun does not
                // insert it again. Its m4a file is kept, since the row points to it.
                recordingFile.delete()
              }
            }
          // If any recording fails to parse, that .rec file stays on disk, but its report file is
          // still removed here.
          reportFile.delete()
        }
        // The percentage is based on root entries processed. With 3 entries, the values sent are
        // 33, 66 and 100.
        database.eventChannel.send(((index + 1).toDouble() / folders.size * 100).toInt())
      }
    }

    // Delete now-obsolete directories.
    if (File(AppUtils.appendPathComponent(ServiceLocator.rootPath(), "garveTia")).deleteRecursively()) {
      // Deletion failures are only logged, and the migration is still marked done below.
      Logger.info("Favorite recordings directory deleted")
    } else {
      Logger.error("ERROR: Failed to delete favorite recordings directory!")
    }
    if (File(AppUtils.appendPathComponent(ServiceLocator.rootPath(), "trash")).deleteRecursively()) {
      Logger.info("Trash directory deleted")
    } else {
      Logger.error("ERROR: Failed to delete trash directory!")
    }
    }

    // This point is reached only after the IO block finishes without an exception.
    settings.updatePreference(AppUtils.historyMigrationDoneKey, true)
    Logger.info("History migration finished")
    ServiceLocator.databaseHolder().applicationStateHandler.resolveStartDestination()
  }
}
