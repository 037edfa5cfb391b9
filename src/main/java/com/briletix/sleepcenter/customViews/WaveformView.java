/*
 * Renders audio levels as vertical bars in one of two modes. BUFFER mode converts a whole
 * recording once and redraws it, coloring a cursor selection and bars that have flags set. ROLLING
 * mode appends chunks to a 1024-sample window, and each frame draws only the newest list plus a
 * baseline. addSamples converts levels onto a concurrent deque and calls postInvalidate, so
 * producers need not be on the UI thread; onDraw then fits the list to the width. setType must
 * come first, since getType throws until a mode is set.
 */
package com.briletix.sleepcenter.customViews;

import app.media.AppUtils;

import app.view.BufferMode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.briletix.sleepcenter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;

public final class WaveformView extends View {
	@NonNull
	public final Paint paint;
	@NonNull
	public final ConcurrentLinkedDeque sampleQueue;
	public final int waveColor;
	public final int cursorWaveColor;
	public final int highlightColor;
	public final int selectedHighlightColor;
	public final int rollingColor;
	public final float lineWidth;
	public final float cursorStrokeWidth;
	@Nullable
	public ArrayList rollingSamples;
	@Nullable
	public ArrayList highlightFlags;
	public float cursorPosition;
	public float selectionStart;
	public boolean cursorVisible;
	@Nullable
	public BufferMode mode;
	public float gain;
	public final float density;
	public boolean mirror;

	private void setSampleData(List<Float> buffer) {
		List data = new ArrayList();
		int size = buffer.size();
		// Converts amplitudes to a 0..1 scale over a 62 dB range
		for (int i = 0; i < size; ++i) {
			// A level of 1.0 maps to 0 dB and 1.0, and 0.001 maps to -60 dB and about 0.03.
			// Anything below -62 dB clamps to 0. The first point is forced to 0, whose log is
			// negative infinity, so it always maps to 0.
			float sample = i == 0 ? 0.0F : ((Number)buffer.get(i)).floatValue();
			float dbRatio = (float) Math.log10(sample) * 20.0F + 62.0F;
			float normalizedDb = Math.max(dbRatio / 62.0F, 0.0F);
			float value = Math.max(normalizedDb, 0.0F) * gain;
			data.add(new PointF(i, value));
		}

		// push adds to the front of the deque, so peek and poll in onDraw see the newest list
		// first.
		sampleQueue.push(data);
		postInvalidate();
	}

	public final void clearCursor() {
		cursorVisible = false;
		selectionStart = 0.0F;
		postInvalidate();
	}

	public final void addSamples(@NonNull List buffer, @Nullable ArrayList flags) {
		if (flags != null) {
			highlightFlags = flags;
		}

		List newData;
		if (getType() == BufferMode.ROLLING) {
			if (rollingSamples == null) {
				rollingSamples = new ArrayList();
			}

			ArrayList samples = rollingSamples;
			if (samples != null) {
				samples.addAll(buffer);
				// Only the last 1024 samples are kept; with 1000 stored and 100 added, the first
				// 76 are dropped.
				if (samples.size() > 1024) {
					rollingSamples = new ArrayList(samples.subList(samples.size() - 1024, samples.size()));
				}

				ArrayList totalSamples = rollingSamples;
				if (totalSamples != null) {
					newData = new ArrayList(totalSamples);
				} else {
					newData = new ArrayList();
				}

				// Short windows are padded at the end with zeros up to 1024 points, so 300 samples
				// get 724 zeros. After a trim the window is already full, and the count is zero or
				// negative.
				int missing = 1024 - samples.size();
				for (int i = 0; i < missing; ++i) {
					newData.add(0.0F);
				}

				setSampleData(newData);
			}
		} else if (getType() == BufferMode.BUFFER) {
			setSampleData(buffer);
		}
	}

	public final float getGain() {
		return gain;
	}

	public final void setGain(float value) {
		gain = value;
	}

	public final boolean getMirror() {
		return mirror;
	}

	public final void setMirror(boolean value) {
		mirror = value;
	}

	@NonNull
	public final BufferMode getType() {
		BufferMode currentMode = mode;
		if (currentMode == null) {
			throw new IllegalStateException("type has not been initialized");
		}
		return currentMode;
	}

	public final void setType(@NonNull BufferMode value) {
		mode = value;
	}

	@Override
	public final void onDraw(@NonNull Canvas canvas) {
		super.onDraw(canvas);
		if (!this.isInEditMode()) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(lineWidth);
			paint.setColor(getType() == BufferMode.BUFFER ? (cursorVisible && selectionStart == 0.0F ? cursorWaveColor : waveColor) : rollingColor);
			float centerY = mirror ? (float)Math.rint((float)getHeight()) / 2.0F : (float)getHeight();
			if (getType() != BufferMode.BUFFER) {
				canvas.drawLine(0.0F,
						centerY,
						(float)getWidth() - 1 * density,
						centerY,
						paint);
			}

			List bufferToWrite;
			// BUFFER mode peeks, so later invalidations redraw the same data. ROLLING mode takes
			// the newest list and discards any older queued lists.
			if (getType() == BufferMode.BUFFER) {
				bufferToWrite = (List)sampleQueue.peek();
				if (bufferToWrite == null) {
					bufferToWrite = new ArrayList();
				}
			} else {
				bufferToWrite = (List)sampleQueue.poll();
				if (bufferToWrite == null) {
					bufferToWrite = new ArrayList();
				}

				sampleQueue.clear();
			}

			if (!bufferToWrite.isEmpty()) {
				// The last point is set to zero height so the trace ends at the baseline; this
				// changes the queued list itself.
				bufferToWrite.set(bufferToWrite.size() - 1, new PointF((float)(bufferToWrite.size() - 1), 0.0F));
				int samplesPerPixel = bufferToWrite.size() / this.getWidth();
				int batchCount;
				List flagsToWrite;
				// Reduces the samples to batches, keeping the peak of each batch
				if (bufferToWrite.size() > this.getWidth() && samplesPerPixel >= 2) {
					ArrayList choosenBufferToWrite = new ArrayList();
					// Batch sizes spread the remainder. For example, 1000 samples on a 300-px view
					// give 3 samples per pixel and 333 batches: the first 332 hold 3 samples and
					// the last holds 4. Flags are read at the same sample indices, so
					// highlightFlags must be at least as long as the buffer.
					batchCount = bufferToWrite.size() / samplesPerPixel;
					ArrayList batchFlags;
					if (highlightFlags != null) {
						batchFlags = new ArrayList(batchCount);
						for (int i = 0; i < batchCount; ++i) {
							batchFlags.add(0);
						}
					} else {
						batchFlags = null;
					}

					int totalWeight = 0;
					for (int index = 0; index < batchCount; ++index) {
						int remainingWeight = bufferToWrite.size() - totalWeight;
						int remainingBatches = batchCount - index;
						int batchSize = remainingWeight / remainingBatches;
						float maxBatchValue = 0.0F;
						int maxHighlightFlag = 0;

						for (int i = 0; i < batchSize; ++i) {
							PointF point = (PointF)bufferToWrite.get(totalWeight + i);
							maxBatchValue = Math.max(maxBatchValue, point.y);
							ArrayList flags = highlightFlags;
							if (flags != null) {
								int flag = ((Number)flags.get(totalWeight + i)).intValue();
								maxHighlightFlag = Math.max(maxHighlightFlag, flag);
							}
						}

						totalWeight += batchSize;
						choosenBufferToWrite.add(new PointF((float)index,
								maxBatchValue));
						if (batchFlags != null) {
							batchFlags.set(index, maxHighlightFlag);
						}
					}

					flagsToWrite = batchFlags;
					bufferToWrite = choosenBufferToWrite;
				} else {
					batchCount = bufferToWrite.size();
					ArrayList flags = highlightFlags;
					if (flags != null) {
						flagsToWrite = new ArrayList(flags);
					} else {
						flagsToWrite = null;
					}
				}

				int colour = waveColor;

				int nextIndex;
				// With flags present the loop also stops at the end of the flag list. x uses
				// integer division, so bars land on whole pixels.
				for (int i = 0; i < batchCount && (flagsToWrite == null || i < flagsToWrite.size()); i = nextIndex) {
					float x = this.getWidth() * i / batchCount;

					if (this.getType() == BufferMode.BUFFER) {
						Integer newColor;
						// Inside the selection from selectionStart to cursorPosition, flag-0 bars
						// take the cursor color and flag-1 bars the selected highlight. Outside
						// it, flag 0 uses the wave color and flag 1 the highlight color. Other
						// flag values keep the current color, and the paint changes only when the
						// color does.
						if (cursorVisible && !(x < selectionStart) && !(x > cursorPosition)) {
							if ((flagsToWrite == null || ((Number)flagsToWrite.get(i)).intValue() == 0) && colour != cursorWaveColor) {
								newColor = cursorWaveColor;
							} else if (flagsToWrite != null && ((Number)flagsToWrite.get(i)).intValue() == 1) {
								if (colour != selectedHighlightColor) {
									newColor = selectedHighlightColor;
								} else {
									newColor = null;
								}
							} else {
								newColor = null;
							}
						} else if ((flagsToWrite == null || ((Number)flagsToWrite.get(i)).intValue() == 0) && colour != waveColor) {
							newColor = waveColor;
						} else if (flagsToWrite != null && ((Number)flagsToWrite.get(i)).intValue() == 1) {
							if (colour != highlightColor) {
								newColor = highlightColor;
							} else {
								newColor = null;
							}
						} else {
							newColor = null;
						}

						if (newColor != null && newColor != colour) {
							colour = newColor;
							paint.setColor(colour);
						}
					}

					// Mirrored bars extend both ways from the middle, at least 0.5 dp each side.
					// Otherwise they rise from the bottom, at least 1 dp, so quiet samples still
					// show.
					if (this.mirror) {
						float height = Math.max(((PointF)bufferToWrite.get(i)).y * centerY,
								0.5F * density);
						canvas.drawLine(x,
								centerY - height,
								x,
								centerY + height,
								paint);
					} else {
						float height = Math.max(((PointF)bufferToWrite.get(i)).y * centerY,
								1 * density);
						canvas.drawLine(x,
								centerY - height,
								x,
								centerY,
								paint);
					}

					nextIndex = i + 1;
					float newX = this.getWidth() * nextIndex / batchCount;
					float nextX = x + 1;
					// When there are fewer batches than pixels, one extra bar is drawn one pixel
					// to the right. Width 400 with 100 batches draws at x=0 and x=1 and leaves x=2
					// and x=3 empty.
					if (newX > nextX) {
						if (this.mirror) {
							float height = Math.max(((PointF)bufferToWrite.get(i)).y * centerY,
									0.5F * density);
							canvas.drawLine(nextX,
									centerY - height,
									nextX,
									centerY + height,
									paint);
						} else {
							float height = Math.max(((PointF)bufferToWrite.get(i)).y * centerY,
									1 * density);
							canvas.drawLine(nextX,
									centerY - height,
									nextX,
									centerY,
									paint);
						}
					}
				}

				if (this.cursorVisible) {
					paint.setStrokeWidth(cursorStrokeWidth);
					paint.setColor(ResourcesCompat.getColor(getResources(), R.color.waveCursor, (Resources.Theme) null));
					// The cursor uses its own color; afterwards the bar stroke width and color are
					// put back.
					canvas.drawLine(this.cursorPosition - 0.5F,
							0.0F,
							this.cursorPosition + 0.5F,
							(float)this.getHeight() - 1,
							paint);
					paint.setStrokeWidth(lineWidth);
					paint.setColor(colour);
				}
			}
		}
	}

	public final void setCursorPosition(float position) {
		// position is a 0..1 fraction of the width. The first call after clearCursor anchors
		// selectionStart there, and later calls move only the end. On a 400-px view, 0.25 then 0.5
		// selects 100 to 200.
		cursorPosition = position * (float)getWidth();
		if (!cursorVisible) {
			selectionStart = cursorPosition;
		}

		cursorVisible = true;
		postInvalidate();
	}

	public WaveformView(@NonNull Context context, @NonNull AttributeSet attrs) {
		super(context, attrs, 0);
		paint = new Paint(1);
		sampleQueue = new ConcurrentLinkedDeque();
		gain = 1.0F;
		mirror = true;
		waveColor = ContextCompat.getColor(context, R.color.wave);
		cursorWaveColor = ContextCompat.getColor(context, R.color.waveActive);
		highlightColor = ContextCompat.getColor(context, R.color.waveHighlight);
		selectedHighlightColor = ContextCompat.getColor(context, R.color.waveHighlightSelected);
		rollingColor = ContextCompat.getColor(context, R.color.background);
		density = AppUtils.getScreenDensity(context);
		lineWidth = density * 1.0F;
		cursorStrokeWidth = lineWidth;
	}
}
