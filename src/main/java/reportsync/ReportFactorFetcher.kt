/*
 * Calls deselectFactor on the repository with the source's factor, and the source must be a
 * ReportRequestHolderAlt or the cast throws.
 */
package reportsync

import events.ListItem

internal class ReportFactorFetcher(
    private val source: ListItem,
    private val session: FactorSyncSession,
) {

    suspend operator fun invoke() {
        session.factorRepository.deselectFactor(getSource().factor)
    }

    private fun getSource(): ReportRequestHolderAlt {
        return source as ReportRequestHolderAlt
    }

}
