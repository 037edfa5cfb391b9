/*
 * Marks the report of the current recording as trashed at the current time, saves it, leaves
 * selection mode and asks for a reload.
 */
package app.ui.event

import java.time.LocalDateTime

class DataLoadCoroutine(
    private val viewModel: ReportDetailViewModel
) {
    suspend fun run() {
        (viewModel.currentRecording.value ?: return).report.copy(trashedAt = LocalDateTime.now()).let { viewModel.reports.upsert(it) }
        viewModel.selectionMode.value = false
        viewModel.events.send(ReloadCommand)
    }
}
