/*
 * Compound view that shows one help text at a time from a fixed list of eleven strings and cycles
 * through them on timers. showNextText advances the index, displays the text and schedules the
 * cycle action. showTemporaryText shows a one-off text and schedules a hide action. Both send text
 * through a posted TextUpdateRunnable, so the change runs on the view's UI thread. Before each new
 * text, cancelTimers clears the display and hide timers, and new Timer objects replace the old
 * ones.
 */
package com.briletix.sleepcenter.customViews;

import app.media.AppUtils;
import app.view.InfoViewAction;
import app.view.TextUpdateRunnable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletix.sleepcenter.R;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.CollectionsKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import time.DurationUtils;

public final class InfoView extends RelativeLayout {
	@NonNull
	public final ScrollView scrollView;
	@NonNull
	public final TextView textView;
	@NonNull
	public final List texts;
	@Nullable
	public String currentText;
	public int index;
	@Nullable
	public Timer displayTimer;
	@Nullable
	public Timer hideTimer;
	@Nullable
	public Timer cycleTimer;
	@NonNull
	public final ReentrantLock lock;
	public static final int defaultIndex = 0;

	/**
	 * Allows one second per 20 characters, so a 100-character text gets 5 seconds. Dividing by
	 * 20.0 keeps the fractional part.
	 */
	public static long getReadingDuration(String text) {
		return DurationKt.toDuration(text.length() / 20.0, DurationUnit.SECONDS);
	}

	public final void showNextText() {
		List<String> texts = this.texts;
		// The index starts at -1, so the first call shows the first text, and passing the end
		// wraps back to 0.
		int index = this.index + 1;
		this.index = index;
		if (index >= texts.size()) {
			this.index = defaultIndex;
		}

		String newText = texts.get(this.index);
		this.showText(newText);
		// Читаем сам текст + 5
		this.cycleTimer = AppUtils.scheduleDelayed(DurationUtils.toLong(getReadingDuration(newText), DurationUnit.MILLISECONDS) + 5000,
				new InfoViewAction(this, 0));
	}

	/**
	 * currentText is left unchanged here, so it keeps the last cycled text while the temporary one
	 * is shown. The hide delay is the reading time plus one second.
	 */
	public final void showTemporaryText(String text) {
		this.cancelTimers();
		this.post(new TextUpdateRunnable(this, text));
		hideTimer = AppUtils.scheduleDelayed(DurationUtils.toLong(getReadingDuration(text), DurationUnit.MILLISECONDS) + 1000,
				new InfoViewAction(this, 1));
	}

	public final void showText(@NonNull String text) {
		currentText = text;
		cancelTimers();
		post(new TextUpdateRunnable(this, text));
	}

	public final void cancelTimers() {
		this.lock.lock();
		Timer timer;
		if ((timer = this.displayTimer) != null) {
			timer.cancel();
		}

		this.displayTimer = null;
		this.lock.unlock();
		if ((timer = this.hideTimer) != null) {
			timer.cancel();
		}

		this.hideTimer = null;
	}

	public InfoView(@NonNull Context context, @NonNull AttributeSet attrs) {
		super(context, attrs, 0);
		index = -1;
		lock = new ReentrantLock();
		LayoutInflater.from(context).inflate(R.layout.info_view, this);
		View view = this.findViewById(R.id.textScrollView);
		scrollView = (ScrollView) view;
		view = this.findViewById(R.id.textTextView);
		textView = (TextView) view;
		String[] strArr = new String[]{context.getString(R.string.sleepHelp1), context.getString(R.string.sleepHelp2), context.getString(R.string.sleepHelp3), context.getString(R.string.sleepHelp4), context.getString(R.string.sleepHelp5), context.getString(R.string.sleepHelp6), context.getString(R.string.sleepHelp7), context.getString(R.string.sleepHelp8),
				context.getString(R.string.sleepHelp9), context.getString(R.string.sleepHelp10), context.getString(R.string.sleepHelp11)};

		texts = CollectionsKt.listOf(strArr);
	}
}
