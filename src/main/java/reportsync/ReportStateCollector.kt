/*
 * Passes ReportSignal to the session's events each time this is invoked.
 */
package reportsync

private class ReportStateCollector(private val session: SyncSession) {

    suspend operator fun invoke() {
        session.events.f(ReportSignal)
    }

}
