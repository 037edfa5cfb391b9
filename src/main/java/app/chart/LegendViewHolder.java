package app.chart;

import android.view.View;
import android.widget.TextView;

import y1.o0_2;
import z5.h;

/**
 * Holds the legend row's label text and its colour swatch view.
 */
public final class LegendViewHolder extends o0_2 {
	public final TextView label;
	public final View swatch;

	public LegendViewHolder(View view) {
		super(view);
		View label = view.findViewById(R.id.label);
		h.d(label, "findViewById(...)");
		this.label = (TextView)label;
		View colorView = view.findViewById(R.id.colorView);
		h.d(colorView, "findViewById(...)");
		this.swatch = colorView;
	}
}
