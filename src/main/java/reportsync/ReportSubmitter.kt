/*
 * Builds a Factor from the source's factorId with false, 0 and null as its other arguments, and
 * inserts it through the factor repository.
 */
package reportsync

import app.sleep.entity.Factor
import events.ListItem

private class ReportSubmitter(
    private val source: ListItem,
    private val session: FactorSyncSession,
) {

    suspend operator fun invoke() {
        Factor(getSource().factorId, false, 0, null).apply {
            session.factorRepository.insertFactor(this)
        }
    }

    private fun getSource(): ReportRequestHolder {
        // Throws ClassCastException unless the source is a ReportRequestHolder.
        return source as ReportRequestHolder
    }

}
