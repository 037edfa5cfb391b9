/*
 * Image button that shows one of two drawables from its XML attributes, swapping to the enabled or
 * disabled one each time the drawable state changes.
 */
package com.briletix.sleepcenter.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.briletix.sleepcenter.R;

public final class CustomImageButton extends AppCompatImageButton {
	@Nullable
	public final Drawable enabledDrawable;
	@Nullable
	public final Drawable disabledDrawable;

	public CustomImageButton(@NonNull Context context, @NonNull AttributeSet attrs) {
		super(context, attrs, 0);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomImageButton);
		// Styleable index 1 holds the enabled image and index 0 the disabled one. Either may be
		// null if its attribute is absent, and recycle returns the array for reuse.
		enabledDrawable = typedArray.getDrawable(1);
		disabledDrawable = typedArray.getDrawable(0);
		typedArray.recycle();
	}

	@Override
	public final void drawableStateChanged() {
		super.drawableStateChanged();
		if (this.isEnabled()) {
			setImageDrawable(enabledDrawable);
		} else {
			setImageDrawable(disabledDrawable);
		}
	}
}
