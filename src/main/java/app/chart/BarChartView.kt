/*
 * Bar chart surface holding the plotted values, bar colours and a cursor view that starts hidden.
 * The init block scales barWidth and cursorWidth by screen density and attaches a
 * GraphTouchListener. updateCursorPosition converts touchX from chart units into pixels using the
 * x axis of the parent GraphView.
 */
package app.chart

import androidx.core.content.res.ResourcesCompat
import app.media.AppUtils
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.graph.GraphView

class BarChartView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs, 0) {

    lateinit var xValues: List<Float>
    lateinit var yValues: List<Float>
    val highlightColor = ResourcesCompat.getColor(resources, R.color.bar_chart_highlight, null)
    val axisColor = Color.LTGRAY
    var centerBars = true
    @JvmField
    val cursorView = View(context)
    val touchLine get() = cursorView

    val cursorWidth: Float

    var barWidth = 10f

    @JvmField
    var touchX = 0f

    /** The colour of the playback cursor. */
    @JvmField val cursorColor = highlightColor

    var listener: BarClickListener? = null

    var barColors: List<List<Int>>? = null

    /** The colour of bars that have no colours of their own. */
    val barColor = ResourcesCompat.getColor(resources, R.color.default_noise, null)

    init {
        AppUtils.hide(cursorView)
        val density = AppUtils.getScreenDensity(context)
        cursorWidth = 2 * density
        barWidth *= density
        setOnTouchListener(GraphTouchListener(this))
    }

    /**
     * Requires a GraphView parent. An empty or inverted axis range leaves the cursor where it was,
     * which also avoids dividing by zero. Example: a width of 600 px over an axis from 0 to 120
     * gives 5 px per unit, so touchX 30 lands at 150 and, with a 4 px cursor, x becomes 148.
     */
    fun updateCursorPosition() {
        val graphView = parent as GraphView
        val axisRange = graphView.getAxisX().maximumValue - graphView.getAxisX().minimumValue
        if (axisRange > 0) {
            val pixelsPerUnit = width / axisRange
            val cursorX = ((touchX - graphView.getAxisX().minimumValue) * pixelsPerUnit)
            cursorView.x = cursorX - (cursorWidth / 2)
            cursorView.y = 0f
            cursorView.layoutParams.width = cursorWidth.toInt()
            cursorView.layoutParams.height = height
        }
    }
}
