package app.chart

/** Receives the touches of a BarChartView's bars; the report detail screen. */
interface BarClickListener
