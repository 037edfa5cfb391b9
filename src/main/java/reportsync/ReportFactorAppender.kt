/*
 * Adds the source factor's id to the session's factorIds. It then passes a SaveSummaryContinuation
 * for that factor and report to B_2.n with the repository's scope and dispatcher.
 */
package reportsync

import J5.B_2
import app.sleep.dao.SaveSummaryContinuation
import events.ListItem

private class ReportFactorAppender(
    private val source: ListItem,
    private val session: SyncSession,
) {

    suspend operator fun invoke() {
        // Nothing happens when the session has no report.
        val report = session.report ?: return
        val factor = getSource().factor
        session.factorIds.value = session.factorIds.value + factor.id
        val repository = session.repository
        B_2.n(
            repository.scope,
            repository.dispatcher,
            0,
            SaveSummaryContinuation(factor, report, repository, null),
            2
        )
    }

    private fun getSource(): RecordingsAdapter {
        // Throws ClassCastException unless the source is a RecordingsAdapter.
        return source as RecordingsAdapter
    }

}
