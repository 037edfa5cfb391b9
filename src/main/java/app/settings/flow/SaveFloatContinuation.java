/*
 * Holds the state of one suspended saveFloat call on SettingsRepository, keeping the float
 * argument and the resume result between steps.
 */
package app.settings.flow;

import coroutines.ContinuationImpl;

public final class SaveFloatContinuation extends ContinuationImpl {
  public int index;
  public final SettingsRepository repository;
  public float value;
  public Object result;

  public SaveFloatContinuation(SettingsRepository repository, ContinuationImpl continuation) {
    super(continuation);
    this.repository = repository;
  }

  /**
   * Keeps the resume result, sets the sign bit of index and calls saveFloat again with this object
   * and 0.0f.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    index |= Integer.MIN_VALUE;
    return repository.saveFloat(0.0f, this);
  }
}
