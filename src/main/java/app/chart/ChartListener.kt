package app.chart

import chart.ClickAction

/**
 * The graph data source under the names the report detail view model gives it: X is the hour
 * axis, Y the value axis.
 */
interface ChartListener : ClickAction {
    fun getAxisStartValue(axis: AxisKind, index: Int): Float

    fun getAxisValueRange(axis: AxisKind): Float

    fun getHourCount(axis: AxisKind): Int

    fun getHourLabel(axis: AxisKind, index: Int): String?

    override fun maxValue(axis: AxisKind) = getAxisValueRange(axis)

    override fun labelCount(axis: AxisKind) = getHourCount(axis)

    override fun labelText(axis: AxisKind, index: Int) = getHourLabel(axis, index)

    override fun labelValue(axis: AxisKind, index: Int) = getAxisStartValue(axis, index)
}
