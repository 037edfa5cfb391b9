/*
 * Toggles the selected flag of the deselected event's sound in settings.
 */
package app.torrefen.ui

import util.PeriodUtil

suspend fun TorreFenViewModel.itemUpdateJob(event: PeriodUtil) {
    settingsRepository.toggleSelected((event as OnSoundDeselected).sound)
}
