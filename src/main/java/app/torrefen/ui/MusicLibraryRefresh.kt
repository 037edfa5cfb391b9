/*
 * Asks the settings repository to update sounds of type MUSIC_LIBRARY.
 */
package app.torrefen.ui

import app.sleep.entity.SoundType

suspend fun TorreFenViewModel.musicLibraryRefresh() {
    settingsRepository.updateSoundsByType(SoundType.MUSIC_LIBRARY)
}
