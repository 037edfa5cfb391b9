package app.chart

/** Receives the touches of a BarChartView's bars; the report detail screen. */
interface BarClickListener {
    /** A touch at [x], [y] in axis values. */
    fun onGraphAreaTouched(x: Float, y: Float)
}
