package app.main.home

internal suspend fun MainViewModel.emitSignal() {
    // Suspends until the event channel accepts the counter restart event.
    eventChannel.send(TimeToSleepViewModel.Event.RestartCounter)
}
