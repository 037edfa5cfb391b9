/*
 * Runs ReportWriteCall with selector 2 for one report in a Room transaction. deleteAll and
 * countRecords make the same call with selectors 0 and 1.
 */
package app.sleep.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.dao.FactorDao
import app.dao.ReportDao
import app.dao.ReportWriteCall
import app.sleep.entity.Report

suspend fun updateRecord(factorDao: FactorDao, report: Report) {
    val reportDao = factorDao.reportDao as ReportDao
    CoroutinesRoom.execute(reportDao.database as RoomDatabase, true, ReportWriteCall(reportDao, report, 2))
}
