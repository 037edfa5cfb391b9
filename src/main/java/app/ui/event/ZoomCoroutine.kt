/*
 * Always scrolls the recordings to the zoom value, then starts playback there unless the value
 * needs premium.
 */
package app.ui.event

class ZoomCoroutine(
    private val viewModel: ReportDetailViewModel,
    private val zoom: ZoomLevel
) {
    suspend fun run() {
        viewModel.events.send(ScrollRecordingsToPositionEvent(zoom.value))
        // For example, a value of 20 without premium only scrolls, while a value of 10 also plays.
        if (zoom.value >= 15 && !viewModel.isPremium.value)
            return
        viewModel.playAt(zoom.value)
    }
}
