package app.main.home

import app.settings.flow.PlayNextMode

internal suspend fun MainViewModel.torreFenStart() {
    // Play-next is enabled and its mode set before the start event goes out.
    settingsRepository.setPlayNextMode(true)
    settingsRepository.setSnoringMode(PlayNextMode.SLEEPY_SOUNDS)
    eventChannel.send(MainViewModel.Event.TorreFenStart)
}
