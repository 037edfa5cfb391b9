/*
 * Keeps the label text view and the colour swatch of an inflated legend row, so binding does not
 * search the layout each time.
 */
package app.chart;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.briletix.sleepcenter.R;
import kotlin.jvm.internal.Intrinsics;

public final class LegendViewHolder extends RecyclerView.ViewHolder {
	public final TextView label;
	public final View swatch;

	public LegendViewHolder(View view) {
		super(view);
		// A layout without R.id.label or R.id.colorView makes these checks throw at construction
		// rather than at the first bind.
		View label = view.findViewById(R.id.label);
		Intrinsics.checkNotNullExpressionValue(label, "findViewById(...)");
		this.label = (TextView)label;
		View colorView = view.findViewById(R.id.colorView);
		Intrinsics.checkNotNullExpressionValue(colorView, "findViewById(...)");
		this.swatch = colorView;
	}
}
