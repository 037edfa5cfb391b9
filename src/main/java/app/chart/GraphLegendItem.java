/*
 * Holds a legend label and its colour as an immutable value with field-by-field equality, hashing
 * and a readable text form.
 */
package app.chart;

import kotlin.jvm.internal.Intrinsics;

public final class GraphLegendItem {
	public final String label;
	public final int color;

	public GraphLegendItem(String label, int color) {
		this.label = label;
		this.color = color;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof GraphLegendItem)) {
			return false;
		} else {
			GraphLegendItem other1 = (GraphLegendItem)other;
			// Intrinsics.areEqual compares the labels with equals and counts two nulls as equal.
			if (!Intrinsics.areEqual((Object)this.label, other1.label)) {
				return false;
			} else {
				return this.color == other1.color;
			}
		}
	}

	@Override
	public final int hashCode() {
		// The label hash is multiplied by 31 and the colour added, so label "A" with colour 0
		// gives 65*31 = 2015.
		return this.label.hashCode()*31 + this.color;
	}

	@Override
	public final String toString() {
		return "GraphLegendItem(label=" + this.label + ", color=" + this.color + ')';
	}
}
