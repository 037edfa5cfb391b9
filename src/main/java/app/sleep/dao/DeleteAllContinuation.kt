/*
 * Runs ReportWriteCall with selector 0 for one report in a Room transaction on the report DAO's
 * database and discards the callable's result.
 */
package app.sleep.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.dao.FactorDao
import app.dao.ReportDao
import app.dao.ReportWriteCall
import app.sleep.entity.Report

suspend fun deleteAll(repository: FactorDao, report: Report) {
    val reportDao = repository.reportDao as ReportDao
    CoroutinesRoom.execute(reportDao.database as RoomDatabase, true, ReportWriteCall(reportDao, report, 0))
}
