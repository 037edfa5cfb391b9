/*
 * Fixed starting values for the settings, built once when the class loads: a recording type, a
 * play-next mode, a recording sort, two 20-minute durations and a text list of three home cards.
 */
package app.settings.flow;

import app.home.screen.HomeCardId;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import java.util.Iterator;
import java.util.List;

public abstract class SettingsDefaults {
  public static final RecordingType defaultMode;
  public static final long defaultDurationMillis;
  public static final PlayNextMode defaultState;
  public static final String defaultSummary;
  public static final RecordingSort defaultScheduleKind;
  public static final long defaultWindowMillis;

  static {
    int index = 0;
    defaultMode = RecordingType.AUTOMATIC;
    DurationUnit unit = DurationUnit.MINUTES;
    // Holds the 20-minute Duration that DurationKt.toDuration returns, kept in its raw long form.
    defaultDurationMillis = DurationKt.toDuration(20, unit);
    defaultState = PlayNextMode.ACTIVATION_DELAY;
    HomeCardId[] cards = new HomeCardId[3];
    cards[0] = HomeCardId.LAST_REPORT;
    cards[1] = HomeCardId.FACTORS;
    HomeCardId lastCard = HomeCardId.TIME_TO_SLEEP;
    int shifted = 0 << 2;
    cards[2] = lastCard;
    List list = CollectionsKt.listOf(cards);
    // Joined by "," with no spaces, e.g. "[A,B,C]"
    StringBuilder builder = new StringBuilder("[");
    Iterator iterator = list.iterator();
    while (iterator.hasNext()) {
      int next = index + 1;
      builder.append(((HomeCardId) iterator.next()).name());
      // Every name except the last is followed by a comma, because index still holds the position
      // of the name just appended. With these three cards the summary is
      // "[LAST_REPORT,FACTORS,TIME_TO_SLEEP]".
      if (index < list.size() - 1) {
        builder.append(",");
      }
      index = next;
    }
    String summary = builder.append("]").toString();
    Intrinsics.checkNotNullExpressionValue(summary, "toString(...)");
    defaultSummary = summary;
    defaultScheduleKind = RecordingSort.TIME;
    // Same raw 20-minute value as defaultDurationMillis.
    defaultWindowMillis = DurationKt.toDuration(20, unit);
  }
}
