package app.chart

import android.view.MotionEvent
import android.view.View
import com.briletix.sleepcenter.graph.GraphView

/**
 * Case 2 of app.ui.touch.ViewTouchListener: maps a touch on the graph area to axis values and
 * hands them to the chart's listener (the report detail screen, which sends OnGraphAreaTouched).
 */
class GraphTouchListener(val chart: BarChartView) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val graphView = chart.parent as GraphView
        val axisX = graphView.axisX
        val axisY = graphView.axisY
        val maxX = axisX.maximumValue - axisX.minimumValue
        val maxY = axisY.maximumValue - axisY.minimumValue

        // Skips empty or inverted axis ranges, which would otherwise give a zero or
        // negative scale.
        if (maxX > 0F && maxY > 0F) {
            val scaleX = chart.width / maxX
            val scaleY = chart.height / maxY

            val x = axisX.minimumValue + event.x / scaleX
            val y = axisY.maximumValue - event.y / scaleY

            chart.listener?.onGraphAreaTouched(x, y)
        }
        // The event is never consumed, so the view's own touch handling still runs.
        return false
    }
}
