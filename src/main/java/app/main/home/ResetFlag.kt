package app.main.home

internal suspend fun MainViewModel.resetFlag() {
    eventChannel.send(HomeEvent.RestartLastTypedPracticeDurationMillis)
    // Runs only after the channel accepts the event, because send suspends.
    welcomePopupVisible.value = false
}
