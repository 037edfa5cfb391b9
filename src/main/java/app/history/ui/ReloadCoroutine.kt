package app.history.ui

/**
 * Suspends until eventChannel accepts the event, so call from a coroutine.
 */
suspend fun ReportsViewModel.reload() {
    eventChannel.send(ReportsEvent.ReloadEvent)
}
