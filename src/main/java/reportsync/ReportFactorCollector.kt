/*
 * Calls selectFactor on the repository with the source's factor, and the source must be a
 * RecordingsAdapter or the cast throws.
 */
package reportsync

import events.ListItem

internal class ReportFactorCollector(
    private val source: ListItem,
    private val session: FactorSyncSession,
) {

    suspend operator fun invoke() {
        session.factorRepository.selectFactor(getSource().factor)
    }

    private fun getSource(): RecordingsAdapter {
        return source as RecordingsAdapter
    }

}
