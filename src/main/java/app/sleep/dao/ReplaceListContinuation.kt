package app.sleep.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.dao.FactorDao
import app.dao.ListWriter
import app.dao.ReportDao
import app.sleep.entity.Report

suspend fun replaceList(repository: FactorDao, records: List<Report>) {
    val reportDao = repository.reportDao as ReportDao
    // ListWriter receives the ReportDao here, not the recording DAO, with selector 3: the reports
    // are updated. The other ListWriter calls use 1 and 2.
    CoroutinesRoom.execute(reportDao.database as RoomDatabase, true, ListWriter(reportDao, 3, records))
}
