/*
 * Stores edited notes on the loaded report, both in memory and through the repository.
 */
package app.report.notes

import androidx.lifecycle.viewModelScope
import app.ui.event.copy
import kotlinx.coroutines.launch

/** Keeps the edited notes on the loaded report. */
fun NotesViewModel.onEvent(event: OnNotesUnfocused) {
    val report = currentReport ?: return
    // If the notes are unchanged, both the copy and the database write are skipped.
    if (report.notes == event.notes) return
    val updated = report.copy(notes = event.notes)
    currentReport = updated
    viewModelScope.launch { reportRepository.updateReport(updated) }
}
