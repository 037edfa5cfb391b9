/*
 * Runs ReportWriteCall with selector 1 for one report in a Room transaction and returns whatever
 * that callable yields, typed only as Any?.
 */
package app.sleep.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.dao.FactorDao
import app.dao.ReportDao
import app.dao.ReportWriteCall
import app.sleep.entity.Report

suspend fun countRecords(repository: FactorDao, report: Report): Any? {
    val reportDao = repository.reportDao as ReportDao
    return CoroutinesRoom.execute(reportDao.database as RoomDatabase, true, ReportWriteCall(reportDao, report, 1))
}
