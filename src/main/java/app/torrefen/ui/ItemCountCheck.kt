package app.torrefen.ui

import util.PeriodUtil

suspend fun TorreFenViewModel.itemCountCheck(event: PeriodUtil) {
    // Counts from the current state snapshot.
    val selectedCount = stateFlow.value.torreFen.count { it.isSelected }
    // No further sound is selected once ten are already selected
    if (selectedCount >= 10) {
        actionChannel.send(OnRecordingOptionsClicked)
    } else {
        // Throws ClassCastException unless the event is OnSoundSelected.
        settingsRepository.updateSoundAll((event as OnSoundSelected).sound)
    }
}
