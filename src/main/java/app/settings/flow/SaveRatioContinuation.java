/*
 * Holds the state of one suspended saveRatio call on SettingsRepository, keeping the float
 * argument and the resume result between steps.
 */
package app.settings.flow;

import coroutines.ContinuationImpl;

public final class SaveRatioContinuation extends ContinuationImpl {
  public int index;
  public final SettingsRepository repository;
  public float value;
  public Object result;

  public SaveRatioContinuation(SettingsRepository repository, ContinuationImpl continuation) {
    super(continuation);
    this.repository = repository;
  }

  /**
   * Keeps the resume result, sets the sign bit of index and calls saveRatio again with this object
   * and 0.0f.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    index |= Integer.MIN_VALUE;
    return repository.saveRatio(0.0f, this);
  }
}
