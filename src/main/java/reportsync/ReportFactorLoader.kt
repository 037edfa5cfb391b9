/*
 * Loads the report with reportId into the session. It then sets the session's factorIds to the ids
 * of the factors linked to that report through reportfactorcrossref. Finally, it hands the factor
 * DAO's observeAll result, factorIds and a ReportFactorTransform, combined by h, to P_2.o with the
 * view model scope.
 */
package reportsync

import B0.h
import M5.P_2
import android.os.CancellationSignal
import androidx.lifecycle.viewModelScope
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl
import com.google.android.gms.internal.measurement.j1_2
import app.sleep.entity.Factor
import storage.DaoQueryCallable
import app.database.s_2

class ReportFactorLoader(
    private val session: SyncSession,
    private val reportId: Long,
) {

    suspend operator fun invoke() {
        session.apply {
            // When no report is found, factorIds keeps its previous value, but the step at the end
            // still runs.
            report = repository.findReport(reportId)
            report?.let { report0 ->
                val dao = repository.dao
                val query = s_2.a(
                    "SELECT * FROM factor INNER JOIN reportfactorcrossref ON factor.id = reportfactorcrossref.factorId WHERE reportfactorcrossref.reportId = ?",
                    1
                )
                // Binds the report id to the only ? placeholder, at index 1, which matches the
                // argument count of 1 given above.
                query.f(1, report0.id)
                val signal = CancellationSignal()
                val callable = DaoQueryCallable(dao, query, 6)
                val factors: List<Factor> =
                    j1_2.t(dao.database as SleepCenterDatabase_Impl, signal, callable)
                // The ids keep the order in which the query returned the factors.
                factorIds.value = factors
                    .map { factor ->
                        factor.id
                    }
            }
        }

        P_2.o(
            h(
                session.factorRepository.factorDao.observeAll(),
                session.factorIds,
                ReportFactorTransform(session, null, 0)
            ),
            session.viewModelScope
        )
    }

}
