/*
 * Holds the state of one suspended parseJson call on SettingsRepository, keeping the JSONArray
 * being read and its length and position between resumes.
 */
package app.settings.flow;

import coroutines.ContinuationImpl;

import org.json.JSONArray;

public final class ParseJsonContinuation extends ContinuationImpl {
  public int index;
  public JSONArray json;
  public int length;
  public int position;
  public SettingsRepository repository;
  public Object value;
  public Object result;
  public final SettingsRepository owner;

  public ParseJsonContinuation(SettingsRepository owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  /**
   * Stores the resumed value, sets the sign bit of index while keeping its other bits, and calls
   * parseJson again with only this object.
   */
  @Override
  public final Object invokeSuspend(Object o) {
    value = o;
    index |= Integer.MIN_VALUE;
    return owner.parseJson(this);
  }
}
