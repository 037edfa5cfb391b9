/*
 * Passes ReportSignal to the session's events each time this is invoked.
 */
package reportsync

private class ReportFlowCollector(private val session: FactorSyncSession) {

    suspend operator fun invoke() {
        session.events.f(ReportSignal)
    }

}
