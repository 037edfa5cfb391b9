/*
 * Declares the two axis identifiers X and Y as enum constants.
 */
package app.chart;

public enum AxisKind {
	X,
	Y
}
