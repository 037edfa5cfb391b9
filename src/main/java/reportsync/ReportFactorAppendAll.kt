/*
 * Removes the source factor's id from the session's factorIds. It then passes an
 * UpdateSummaryContinuation for that factor and report to B_2.n with the repository's scope and
 * dispatcher.
 */
package reportsync

import J5.B_2
import app.sleep.dao.UpdateSummaryContinuation
import events.ListItem

private class ReportFactorAppendAll(
    private val source: ListItem,
    private val session: SyncSession,
) {

    suspend operator fun invoke() {
        // Nothing happens when the session has no report.
        val report = session.report ?: return
        val filter = getSource().factor
        session.factorIds.value = session.factorIds.value - filter.id
        val repository = session.repository
        B_2.n(
            repository.scope,
            repository.dispatcher,
            0,
            UpdateSummaryContinuation(filter, report, repository, null),
            2
        )
    }

    private fun getSource(): ReportRequestHolderAlt {
        // Throws ClassCastException unless the source is a ReportRequestHolderAlt.
        return source as ReportRequestHolderAlt
    }

}
