/*
 * Casts the event to OnVolumeChangeStopped and saves that sound's volume through the settings
 * repository.
 */
package app.torrefen.ui

import util.PeriodUtil

suspend fun TorreFenViewModel.itemSaveJob(event: PeriodUtil) {
    (event as OnVolumeChangeStopped)
        .also {
            settingsRepository.updateSoundVolume(
                it.sound,
                it.volume
            )
        }
}
