package reportsync

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.dao.FactorDao_Impl
import app.dao.FactorQueryCallable
import app.dao.TransactionRunner
import app.sleep.entity.Factor
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase
import kotlinx.coroutines.flow.Flow

/** The sleep factors: the list, new factors and the ticks for the next night (isSelected). */
class FactorRepository(database: SleepCenterDatabase) {
    @JvmField val factorDao = FactorQueries(database.getFactorDao())

    suspend fun insertFactor(factor: Factor) {
        CoroutinesRoom.execute(factorDao.dao.database, true, TransactionRunner(factorDao.dao, factor, 0))
    }

    suspend fun selectFactor(factor: Factor) = updateFactor(Factor.copy(factor, true, 0, 4))

    suspend fun deselectFactor(factor: Factor) = updateFactor(Factor.copy(factor, false, 0, 4))

    private suspend fun updateFactor(factor: Factor) {
        CoroutinesRoom.execute(factorDao.dao.database, true, TransactionRunner(factorDao.dao, factor, 2))
    }

    /** Deletes [factor] (the factors list screen). */
    suspend fun deleteFactor(factor: Factor) {
        CoroutinesRoom.execute(factorDao.dao.database, true, TransactionRunner(factorDao.dao, factor, 1))
    }

    /** Stores each factor's place in [factors] as its order (the factors list screen). */
    suspend fun saveFactorOrder(factors: List<Factor>) {
        // A copy: the screen's list is refilled from the table between these updates.
        factors.toList().forEachIndexed { index, factor -> updateFactor(Factor.copy(factor, false, index, 2)) }
    }
}

/** Queries on the Factor table. */
class FactorQueries(@JvmField val dao: FactorDao_Impl) {
    /** All factors in their order, again on every change. */
    @Suppress("UNCHECKED_CAST")
    fun observeAll(): Flow<List<Factor>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Factor ORDER BY `order`", 0)
        return CoroutinesRoom.createFlow(dao.database, false, arrayOf("Factor"), FactorQueryCallable(dao, query, 3)) as Flow<List<Factor>>
    }

    /** observeAll, as the factors list screen calls it. */
    fun getAllFactors(): Flow<List<Factor>> = observeAll()

    /** The factors stored with the report [reportId]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun factorsOfReport(reportId: Long): List<Factor> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM factor INNER JOIN reportfactorcrossref ON factor.id = reportfactorcrossref.factorId WHERE reportfactorcrossref.reportId = ?",
            1
        )
        query.bindLong(1, reportId)
        return CoroutinesRoom.execute(dao.database, false, android.os.CancellationSignal(), FactorQueryCallable(dao, query, 3)) as List<Factor>
    }
}
