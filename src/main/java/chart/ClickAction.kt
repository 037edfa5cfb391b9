package chart

import app.chart.AxisKind

/** The data source of a GraphView: for each axis its range and its labels. */
interface ClickAction {
    fun maxValue(axis: AxisKind): Float

    fun labelCount(axis: AxisKind): Int

    fun labelText(axis: AxisKind, index: Int): String?

    fun labelValue(axis: AxisKind, index: Int): Float
}
