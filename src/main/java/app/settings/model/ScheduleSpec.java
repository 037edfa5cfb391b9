/*
 * Immutable schedule with a start, a period and an enabled flag, plus delayMillis derived from the
 * start. DEFAULT is built from a fresh builder when the class loads.
 */
package app.settings.model;

import hashing.HashUtils;
import util.MediaUtil;

public class ScheduleSpec {
  public static final ScheduleSpec DEFAULT;

  public final long startMillis;
  public final long periodMillis;
  public final long delayMillis;
  public final boolean enabled;

  static {
    ScheduleBuilder builder = new ScheduleBuilder();
    DEFAULT = new ScheduleSpec(builder);
    HashUtils.hashInts(0, 1, 2, 3, 4);
    MediaUtil.fieldKey(5);
    MediaUtil.fieldKey(6);
  }

  public ScheduleSpec(ScheduleBuilder builder) {
    // Derived from builder.startMillis through MediaUtil.convertMillis, so it is computed anew
    // each time a spec is built.
    delayMillis = MediaUtil.convertMillis(builder.startMillis);
    long period = builder.periodMillis;
    startMillis = builder.startMillis;
    periodMillis = period;
    enabled = builder.enabled;
  }

  /**
   * delayMillis is not copied, because the constructor derives it again from startMillis.
   */
  public final ScheduleBuilder toBuilder() {
    ScheduleBuilder builder = new ScheduleBuilder(0);
    builder.startMillis = startMillis;
    builder.periodMillis = periodMillis;
    builder.enabled = enabled;
    return builder;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ScheduleSpec)) {
      return false;
    }
    ScheduleSpec other = (ScheduleSpec) o;
    // delayMillis is left out of both equals and hashCode.
    return startMillis == other.startMillis
      && periodMillis == other.periodMillis
      && enabled == other.enabled;
  }

  @Override
  public final int hashCode() {
    long start = startMillis;
    long period = periodMillis;
    // 29791 is 31 cubed. The shift binds tighter than ^, so each long is folded as Long.hashCode
    // would fold it.
    return ((int) (start ^ start >>> 32) * 31 + (int) (period >>> 32 ^ period)) * 29791 + (enabled ? 1 : 0);
  }
}
