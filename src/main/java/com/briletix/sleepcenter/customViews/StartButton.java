/*
 * Image view that paints a recording button: an icon chosen by the RecordingState ordinal, then a
 * caption written around a circle that matches the icon. setState stores the state and
 * invalidates, so the icon changes on the next draw. The icon and the circle share one square,
 * with sides equal to the view height, centered horizontally.
 */
package com.briletix.sleepcenter.customViews;

import app.view.RecordingState;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.briletix.sleepcenter.R;

public final class StartButton extends AppCompatImageView {
	@NonNull
	public final Paint paint;
	@NonNull
	public final Path path;
	public final int offIconRes = R.drawable.btn_start_rec;
	public final int onIconRes = R.drawable.btn_start_rec_on;
	public final int thirdStateIconRes = R.drawable.btn_start_rec_on3;
	@Nullable
	private RecordingState state;

	@NonNull
	public final RecordingState getState() {
		return state;
	}

	public final void setState(@NonNull RecordingState value) {
		state = value;
		invalidate();
	}

	@Override
	public final void onDraw(@NonNull Canvas canvas) {
		super.onDraw(canvas);
		path.reset();
		Drawable drawable;
		switch (state.ordinal()) {
			case 0:
				drawable = ResourcesCompat.getDrawable(getResources(), offIconRes, (Resources.Theme) null);
				if (drawable != null) {
					// For a 300×200 view the square runs from x=50 to x=250 and fills the full
					// height.
					int left = (getWidth() / 2) - (getHeight() / 2);
					int right = (getWidth() / 2) + (getHeight() / 2);
					int top = 0;
					int bottom = getHeight();
					drawable.setBounds(left, top, right, bottom);
					drawable.draw(canvas);
				}
				break;
			case 1:
				drawable = ResourcesCompat.getDrawable(getResources(), onIconRes, (Resources.Theme) null);
				if (drawable != null) {
					int left = (getWidth() / 2) - (getHeight() / 2);
					int right = (getWidth() / 2) + (getHeight() / 2);
					int top = 0;
					int bottom = getHeight();
					drawable.setBounds(left, top, right, bottom);
					drawable.draw(canvas);
				}
				break;
			case 2:
				drawable = ResourcesCompat.getDrawable(getResources(), thirdStateIconRes, (Resources.Theme) null);
				if (drawable != null) {
					int left = (getWidth() / 2) - (getHeight() / 2);
					int right = (getWidth() / 2) + (getHeight() / 2);
					int top = 0;
					int bottom = getHeight();
					drawable.setBounds(left, top, right, bottom);
					drawable.draw(canvas);
				}
				break;
		}

		// With alpha 0 the circle path is drawn invisibly; it only serves as the baseline for the
		// caption. The later setColor sets the alpha again from the background color.
		paint.setAlpha(0);
		path.addArc((float)(getWidth() / 2) - (float)(getHeight() / 2),
				0.0F,
				(float)(getWidth() / 2) + (float)(getHeight() / 2),
				(float)getHeight(),
				0.0F, 360.0F);

		canvas.drawPath(path, paint);
		// Rotating 90 degrees about the center moves the arc's start point, which begins at the
		// right side of the circle, and so shifts where the centered caption sits.
		canvas.rotate(90.0F, (float)(getWidth() / 2), (float)(getHeight() / 2));
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(ResourcesCompat.getColor(this.getResources(), R.color.background, (Resources.Theme) null));
		paint.setTextSize(getHeight() / 18);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setLetterSpacing(0.15F);
		String text = this.getContext().getString(R.string.recording).toUpperCase();
		// Text size height/18 and offset height/11 scale the caption with the view; at height 200
		// that is 11 px text offset 18 px from the circle line.
		canvas.drawTextOnPath("• " + text + " •", path, 0, getHeight() / 11, paint);
	}

	public StartButton(@NonNull Context context, @NonNull AttributeSet attrs) {
		super(context, attrs, 0);
		paint = new Paint(1);
		path = new Path();
		state = RecordingState.OFF;
	}
}
