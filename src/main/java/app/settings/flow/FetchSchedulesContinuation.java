/*
 * Holds the saved state of one suspended fetchSchedules call on SettingsRepository: a pair array,
 * an index, a count, a label and a stream persist between resumes.
 */
package app.settings.flow;

import base.Pair;
import coroutines.ContinuationImpl;

import java.io.Serializable;

public final class FetchSchedulesContinuation extends ContinuationImpl {
  public int count;
  public int index;
  public String label;
  public Pair[] pairs;
  public Object value;
  public Serializable stream;
  public Object result;
  public final SettingsRepository items;

  public FetchSchedulesContinuation(SettingsRepository items, ContinuationImpl continuation) {
    super(continuation);
    this.items = items;
  }

  /**
   * Here count, not label, carries the flag bit. The method stores the resumed value, sets the
   * sign bit of count and calls fetchSchedules again with only this object.
   */
  @Override
  public final Object invokeSuspend(Object o) {
    value = o;
    count |= Integer.MIN_VALUE;
    return items.fetchSchedules(this);
  }
}
