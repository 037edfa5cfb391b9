/*
 * Passes the factor DAO's observeAll result and a FactorListCollector for this session to P_2.g.
 */
package reportsync

import M5.P_2

private class ReportSyncStarter(private val session: FactorSyncSession) {

    suspend operator fun invoke() {
        P_2.g(
            session.factorRepository.factorDao.observeAll(),
            FactorListCollector(session, null)
        )
    }

}
