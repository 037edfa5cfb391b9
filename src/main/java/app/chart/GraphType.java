/*
 * Declares the chart styles LINE, SMOOTH_LINE and BARS as enum constants.
 */
package app.chart;

public enum GraphType {
	LINE,
	SMOOTH_LINE,
	BARS
}
