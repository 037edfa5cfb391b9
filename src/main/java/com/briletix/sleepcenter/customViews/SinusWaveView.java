/*
 * Draws five stacked sine waves across the view, each shaped by a parabola so it is flat at both
 * edges and tallest in the middle. The public phase and amplitude fields are read at draw time, so
 * changing them and redrawing alters the shape. Geometry is computed in dp and scaled to pixels by
 * the screen density. Only the front layer is thick and gets a glow.
 */
package com.briletix.sleepcenter.customViews;

import app.media.AppUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.briletix.sleepcenter.R;

public final class SinusWaveView extends View {
	public final int primaryColor;
	public final int secondaryColor;
	@NonNull
	public final Paint paint;
	@NonNull
	public final Path path;
	public float amplitude;
	public float phase;
	public float phaseShift;
	public int currentColor;
	public final float density;
	public final float thickStroke;
	public final float thinStroke;

	public final void setPhaseShift(float shift) {
		this.phaseShift = shift;
	}

	@Override
	public final void onDraw(@NonNull Canvas canvas) {
		super.onDraw(canvas);
		path.reset();
		paint.setColor(currentColor);
		paint.setStyle(Paint.Style.STROKE);

		int frequency = 5;

		// Each layer is a sine wave under a parabolic envelope; deeper layers are flatter and fainter
		for (int i = 0; i < frequency; ++i) {
			path.reset();
			paint.setStrokeWidth(i == 0 ? thickStroke : thinStroke);
			float width = (float) getWidth() / density;
			float centerY = (float) getHeight() / density / 2.0F;
			float centerX = width / 2.0F;
			float offset = 12.0F;
			float rate = 1.5F;
			float one = 1;
			// For layers i = 0 to 4 the fraction runs 1, 0.8, 0.6, 0.4, 0.2. That gives amplitude
			// factors 1.0, 0.7, 0.4, 0.1 and -0.2 (the last one inverted) and alpha ratios 1,
			// 0.87, 0.73, 0.6 and 0.47.
			float layerFraction = one - (float) i / frequency;
			float maxAmplitude = centerY - offset;
			float layerAmplitude = (layerFraction * rate - 0.5F) * amplitude;
			float paintAlphaRatio = Math.min(1.0F, layerFraction / 3.0F * 2.0F + 0.33333334F);
			// The color is set once before the loop, so each layer multiplies an alpha that
			// earlier layers have already reduced.
			paint.setAlpha((int) (paintAlphaRatio * paint.getAlpha()));

			if (i == 0) {
				paint.setShadowLayer(22.0F, 0.0F, 0.0F, currentColor);
			} else {
				paint.clearShadowLayer();
			}

			int pointCount = (int) (width + one);
			for (int step = 0; step < pointCount; ++step) {
				float position = step;
				// The envelope is 1 - ((x - cx)/cx)^2, which is 0 at both edges and 1 at the
				// center. It is scaled by the height above center minus 12 dp.
				double envelope = (-(float) Math.pow(one / centerX * (position - centerX), 2) + one) * maxAmplitude * layerAmplitude;
				// A rate of 1.5 fits one and a half sine periods across the width.
				double y = Math.sin(position / width * 6.283185307179586 * rate + phase) * envelope + centerY;
				float x = position * density;
				float pathY = (float) y * density;
				if (step == 0) {
					path.moveTo(x, pathY);
				} else {
					path.lineTo(x, pathY);
				}
			}
			canvas.drawPath(path, paint);
		}
	}

	public SinusWaveView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		primaryColor = ResourcesCompat.getColor(this.getResources(), R.color.primary, (Resources.Theme) null);
		secondaryColor = ResourcesCompat.getColor(this.getResources(), R.color.background, (Resources.Theme) null);

		paint = new Paint(1);
		path = new Path();
		amplitude = 1.0F;
		phaseShift = -0.15F;
		currentColor = primaryColor;
		density = AppUtils.getScreenDensity(context);
		thickStroke = 2 * density;
		thinStroke = 1 * density;
	}
}
