/*
 * Saves the selected music-library sound's duration; other event types throw ClassCastException.
 */
package app.torrefen.ui

import util.PeriodUtil

suspend fun TorreFenViewModel.entityLoadJob(event: PeriodUtil) {
    settingsRepository.updateSoundDuration((event as OnMusicLibrarySoundSelected).sound)
}
