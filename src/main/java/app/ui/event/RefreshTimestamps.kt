/*
 * Trashes the current selection in one pass: the copied list goes to recordingItems first, then to
 * RefreshListCoroutine on the IO dispatcher, and selection state is reset only after that call
 * returns.
 */
package app.ui.event

import app.sleep.dao.RefreshListCoroutine
import app.sleep.entity.Recording
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Marks all selected recordings as trashed (unless favourite), exits selection mode and clears the selection. */
suspend fun RefreshTimestamps(viewModel: RecordingsViewModel) {
    // One timestamp is shared by every recording trashed in this call.
    val xNow = LocalDateTime.now()
    val getRecordingArray = viewModel.selectedItems.value
    var destination = ArrayList<Recording>(if (getRecordingArray is Collection<*>) getRecordingArray.size else 10)
    for (n in getRecordingArray) {
        var item = n
        // Favourites are added unchanged, so the list still holds every selected item.
        if (!item.isFavorite) item = item.copy(trashedAt = xNow)
        destination.add(item)
    }
    viewModel.recordingItems.value = destination
    withContext(Dispatchers.IO, RefreshListCoroutine(viewModel.recordings, destination, null) as suspend CoroutineScope.() -> Any?)
    viewModel.selectionMode.value = false
    viewModel.selectedItems.value = emptyList()
}
