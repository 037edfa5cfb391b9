/*
 * Routes touches to one of several targets chosen by type, casting target to the class that type
 * expects. Type 0 tracks tap timing, type 1 and any type other than 0 to 2 store the down x
 * position, and type 2 maps chart coordinates to axis values and sends them to a view model. It
 * never consumes events, so the view's own touch handling still runs.
 */
package app.ui.touch

import android.view.MotionEvent
import android.view.View
import app.chart.BarChartView
import app.garveTia.ui.GarveTiaAdapter
import app.ui.event.OnGraphAreaTouched
import app.ui.event.RecordingsAdapter
import app.ui.event.RecordingsViewModel
import com.briletix.sleepcenter.graph.GraphView
import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment

class ViewTouchListener (val type: Int, val target: Any) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {

        when (type) {

            0 -> {
                val tapDetector = target as DoubleTapDetector

                if (event.action == MotionEvent.ACTION_UP) {

                    // a tap outside the 300 ms window clears the pending state first
                    if ((System.currentTimeMillis() - tapDetector.lastTapTime) !in 0L..300L)
                        tapDetector.tapPending = false

                    // handleTap sees tapPending still true only when the previous ACTION_UP was at
                    // most 300 ms ago. A negative gap, as after a clock change, also clears it.
                    tapDetector.handleTap()

                    tapDetector.tapPending = true
                    tapDetector.lastTapTime = System.currentTimeMillis()
                }
            }

            1 -> {
                val list = target as GarveTiaAdapter

                when(event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        list.scrollPosition = event.x
                    }
                }
            }

            2 -> {

                val chart = target as BarChartView
                val graphView = chart.parent as GraphView
                val axisX = graphView.axisX
                val axisY = graphView.axisY
                val maxX = axisX.maximumValue - axisX.minimumValue
                val maxY = axisY.maximumValue - axisY.minimumValue

                // Skips the mapping when either axis range is zero or negative, which would give
                // an infinite or negative scale.
                if (maxX > 0F && maxY > 0F) {
                    val scaleX = chart.width / maxX
                    val scaleY = chart.height / maxY

                    // With a width of 500 px and an axis of 0..10, scaleX is 50, so a touch at x
                    // 125 maps to 2.5. View y grows downwards, so the top edge maps to
                    // axisY.maximumValue.
                    val x = axisX.minimumValue + event.x / scaleX
                    // With a height of 400 px and an axis of 0..8, scaleY is 50, so a touch at y
                    // 100 maps to 6.
                    val y = axisY.maximumValue - event.y / scaleY

                    // Every action, including moves, sends an event. The cast requires the
                    // listener to be a ReportDetailFragment.
                    chart.listener?.let { listener ->
                        val fragment = listener as ReportDetailFragment
                        val vm: RecordingsViewModel = fragment.viewModel
                        vm.sendEvent(OnGraphAreaTouched(x, y))
                    }
                }
            }

            else -> {
                val list = target as RecordingsAdapter
                when(event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        list.touchFraction = event.x
                    }
                }
            }
        }

        return false
    }
}
