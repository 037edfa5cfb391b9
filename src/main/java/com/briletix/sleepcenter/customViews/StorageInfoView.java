/*
 * Compound view showing a storage title with current and available sizes. It formats byte counts
 * into 1024-based units and shows "..." while a size is unknown.
 */
package com.briletix.sleepcenter.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletix.sleepcenter.R;

import java.text.DecimalFormat;

public final class StorageInfoView extends ConstraintLayout {
	@NonNull
	public final TextView titleView;
	@NonNull
	public final TextView currentSizeView;
	@NonNull
	public final TextView availableSizeView;

	@NonNull
	public static String formatSize(long size) {
		String result;
		// Zero or negative sizes show "0 KB" without taking the logarithm, which needs a positive
		// value.
		if (size <= 0L) {
			result = "0 KB";
		} else {
			String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
			double index = (double)size;
			// The unit is the whole number of 1024 powers in the size. 500 gives index 0 and "500
			// B"; 1536 gives about 1.06, index 1 and "1.5 KB". The pattern keeps at most one
			// decimal place and groups thousands in the default locale.
			int unitIndex = (int)(Math.log10(index) / Math.log10(1024.0));
			result = (new DecimalFormat("#,##0.#")).format(index / Math.pow(1024.0, (double)unitIndex)) + " " + units[unitIndex];
		}

		return result;
	}

	@NonNull
	public final String getStorageTitle() {
		return titleView.getText().toString();
	}

	public final void setStorageTitle(@NonNull String title) {
		titleView.setText(title);
	}

	/**
	 * Null shows "..." as a placeholder until the size arrives.
	 */
	public final void setCurrentSize(@Nullable Long size) {
		String text;
		if (size == null) {
			text = "...";
		} else {
			text = formatSize(size);
		}

		currentSizeView.setText(text);
	}

	public final void setAvailableSize(@Nullable Long size) {
		String text;
		if (size == null) {
			text = "...";
		} else {
			text = formatSize(size);
		}

		availableSizeView.setText(text);
	}

	public StorageInfoView(@NonNull Context context, @NonNull AttributeSet attrs) {
		super(context, attrs, 0);
		LayoutInflater.from(context).inflate(R.layout.storage_info_view, this);
		View view = this.findViewById(R.id.storageTitleTextView);
		titleView = (TextView)view;
		view = this.findViewById(R.id.storageCurrentSizeTextView);
		currentSizeView = (TextView)view;
		view = this.findViewById(R.id.storageAvailableSizeTextView);
		availableSizeView = (TextView)view;
	}
}
