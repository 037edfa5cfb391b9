/*
 * Immutable value with three long times and two floats. It is built from a SampleBuilder, can be
 * turned back into one by toBuilder, and has equality over all five fields.
 */
package app.settings.model;

import util.MediaUtil;

public final class Sample {
  public final long timestampMillis;
  public final long durationMillis;
  public final long offsetMillis;
  public final float scale;
  public final float weight;

  static {
    new SampleBuilder().build();
    MediaUtil.fieldKey(0);
    MediaUtil.fieldKey(1);
    MediaUtil.fieldKey(2);
    MediaUtil.fieldKey(3);
    MediaUtil.fieldKey(4);
  }

  public Sample(SampleBuilder builder) {
    long timestamp = builder.timestampMillis;
    long duration = builder.durationMillis;
    long offset = builder.offsetMillis;
    float scaleValue = builder.scale;
    float weightValue = builder.weight;
    timestampMillis = timestamp;
    durationMillis = duration;
    offsetMillis = offset;
    scale = scaleValue;
    weight = weightValue;
  }

  /**
   * All five fields are copied, so new Sample(s.toBuilder()) equals s unless one of the floats is
   * NaN.
   */
  public final SampleBuilder toBuilder() {
    SampleBuilder builder = new SampleBuilder(0);
    builder.timestampMillis = timestampMillis;
    builder.durationMillis = durationMillis;
    builder.offsetMillis = offsetMillis;
    builder.scale = scale;
    builder.weight = weight;
    return builder;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Sample)) {
      return false;
    }
    Sample other = (Sample) o;
    // Floats compare with ==, so NaN never matches, not even in a copy, while 0.0f and -0.0f count
    // as equal.
    return timestampMillis == other.timestampMillis
      && durationMillis == other.durationMillis
      && offsetMillis == other.offsetMillis
      && scale == other.scale
      && weight == other.weight;
  }

  @Override
  public final int hashCode() {
    long timestamp = timestampMillis;
    // Folds the high 32 bits into the low ones, as Long.hashCode does: a timestamp of 1L << 32
    // gives 1.
    int timestampHash = (int) (timestamp ^ timestamp >>> 32);
    long duration = durationMillis;
    int durationHash = (int) (duration ^ duration >>> 32);
    long offset = offsetMillis;
    int combined = (31 * ((31 * (31 * timestampHash + durationHash)) + (int) (offset ^ offset >>> 32)))
      + (scale != 0.0f ? Float.floatToIntBits(scale) : 0);
    float weightValue = weight;
    return combined * 31 + (weightValue != 0.0f ? Float.floatToIntBits(weightValue) : 0);
  }
}
