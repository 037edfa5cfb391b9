package com.briletix.sleepcenter.customViews;

import maintenance.ImageButtonAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import n.x_2;

public final class CustomImageButton extends x_2 {
	@Nullable
	public final Drawable enabledDrawable;
	@Nullable
	public final Drawable disabledDrawable;

	public CustomImageButton(@NonNull Context context, @NonNull AttributeSet attrs) {
		super(context, attrs, 0);
		// Index 1 of the styleable is the enabled drawable and index 0 the disabled one. Either
		// may be null, which leaves the button without an image.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, ImageButtonAttrs.styleable);
		enabledDrawable = typedArray.getDrawable(1);
		disabledDrawable = typedArray.getDrawable(0);
		typedArray.recycle();
	}

	/**
	 * Runs on every drawable state change, so the image follows setEnabled.
	 */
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
