/*
 * Holds the state of one suspended saveCount call on SettingsRepository, keeping the long argument
 * and the resume result between steps.
 */
package app.settings.flow;

import coroutines.ContinuationImpl;

public final class SaveCountContinuation extends ContinuationImpl {
  public int index;
  public final SettingsRepository repository;
  public long value;
  public Object result;

  public SaveCountContinuation(SettingsRepository repository, ContinuationImpl continuation) {
    super(continuation);
    this.repository = repository;
  }

  /**
   * Keeps the resume result, sets the sign bit of index and calls saveCount again with this object
   * and 0L.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    index |= Integer.MIN_VALUE;
    return repository.saveCount(0L, this);
  }
}
