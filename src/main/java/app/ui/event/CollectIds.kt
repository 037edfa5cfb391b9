package app.ui.event

/** Navigates to sharing all selected recording ids and exits selection. */
suspend fun CollectIds(viewModel: RecordingsViewModel) {
    val getRecordingArray = viewModel.selectedItems.value
    var destination = ArrayList<Long>(if (getRecordingArray is Collection<*>) getRecordingArray.size else 10)
    for (element in getRecordingArray) {
        destination.add(element.id)
    }
    // Ids are sent before selection mode ends; an empty selection sends an empty list.
    viewModel.events.send(NavigateToShareEvent(destination))
    viewModel.selectionMode.value = false
}
