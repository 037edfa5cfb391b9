package app.chart

import android.view.View
import com.briletix.sleepcenter.graph.GraphView

/**
 * Kinds 17 (the graph places its axes and bar area) and 15 (the bar area lays out its bars) of the
 * merged app.gltexture.RunnableTask, which stays out of the build, under BarChartView's names.
 */
class GraphLayoutTask(val kind: Int, val target: Any) : Runnable {
  override fun run() {
    when (kind) {
      15 -> {
        val t: BarChartView = target as BarChartView
        val view: GraphView = t.parent as GraphView
        t.removeAllViews()
        // Only the BARS type draws bars.
        if (view.type == GraphType.BARS) {
          val f: Float = view.axisX.maximumValue - view.axisX.minimumValue
          val f1: Float = view.axisY.maximumValue - view.axisY.minimumValue
          // A zero or negative axis range skips the bars, which also avoids dividing by zero.
          if (f > 0.0f && f1 > 0.0f) {
            var f2: Float = t.width / f
            val f3: Float = t.height / f1
            var barWidth: Float = t.barWidth
            // A negative barWidth means auto width.
            if (barWidth < 0.0f) {
              barWidth = t.width.toFloat() / t.xValues.size
              f2 = (t.width - barWidth) / f
            }
            val size: Int = t.xValues.size
            var index = 0
            while (index < size) {
              val floatValue: Float = t.xValues[index].toFloat()
              val floatValue1: Float = t.yValues[index].toFloat()
              var colors: List<Int> = emptyList()
              val list = t.barColors
              // A bar whose colors differ gets no single background color.
              var mixed = false
              if (list != null && !list.isEmpty()) {
                colors = list[index]
                if (!colors.isEmpty()) {
                  val first: Int = colors[0]
                  for (color in colors) {
                    if (color != first) {
                      mixed = true
                      break
                    }
                  }
                }
              }
              val view1 = View(t.context)
              if (!mixed) {
                view1.setBackgroundColor(if (!colors.isEmpty()) colors[0] else t.barColor)
              }
              t.addView(view1)
              // Left edge of the bar, shifted half a bar left when bars are centered.
              val f5: Float = (floatValue - view.axisX.minimumValue) * f2 - (if (t.centerBars) barWidth / 2 else 0.0f)
              index++
              val f6: Float? = if (index < t.xValues.size) {
                (t.xValues[index].toFloat() - view.axisX.minimumValue) * f2 - (if (t.centerBars) barWidth / 2 else 0.0f)
              } else {
                null
              }
              view1.x = f5
              // Top edge: larger values give a smaller y, so the bar reaches higher.
              view1.y = (t.height - (floatValue1 - view.axisY.minimumValue) * f3).toInt().toFloat()
              // Adds 1 px when the next bar starts more than 1 px away, covering truncation gaps.
              view1.layoutParams.width = if (f6 != null && f6 > f5 + 1) barWidth.toInt() + 1 else Math.max(1, barWidth.toInt())
              // Height is measured from zero, unless the axis minimum is positive. The +1 keeps a
              // zero value visible as a 1 px bar.
              view1.layoutParams.height = ((floatValue1 - (if (view.axisY.minimumValue > 0.0f) view.axisY.minimumValue else 0.0f)) * f3).toInt() + 1
            }
          }
        }
        // removeAllViews dropped the cursor; adding it last draws it above the bars.
        t.addView(t.cursorView)
        t.updateCursorPosition()
      }
      17 -> {
        val t: GraphView = target as GraphView
        // Y axis on the left, X axis along the bottom, graph area in the rest.
        t.axisX.x = t.axisY.width.toFloat()
        t.axisX.y = t.height.toFloat() - t.axisX.height
        t.axisX.layoutParams.width = t.width - t.axisY.width
        t.axisX.layoutParams.height = t.axisX.height
        t.axisY.x = 0.0f
        t.axisY.y = 0.0f
        t.axisY.layoutParams.width = t.axisY.width
        t.axisY.layoutParams.height = t.height - t.axisX.height
        t.graphArea.x = t.axisY.width.toFloat()
        t.graphArea.y = 0.0f
        t.graphArea.layoutParams.width = t.width - t.axisY.width
        t.graphArea.layoutParams.height = t.height - t.axisX.height
        val graphArea: View = t.graphArea
        // Posted so the bars are laid out after these sizes apply.
        graphArea.post(GraphLayoutTask(15, graphArea))
      }
    }
  }
}
