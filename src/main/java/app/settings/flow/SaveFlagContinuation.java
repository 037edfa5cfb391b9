/*
 * Holds the state of one suspended saveFlag call on SettingsRepository, keeping the boolean
 * argument and the resume result between steps.
 */
package app.settings.flow;

import coroutines.ContinuationImpl;

public final class SaveFlagContinuation extends ContinuationImpl {
  public int index;
  public final SettingsRepository repository;
  public boolean value;
  public Object result;

  public SaveFlagContinuation(SettingsRepository repository, ContinuationImpl continuation) {
    super(continuation);
    this.repository = repository;
  }

  /**
   * Keeps the resume result, sets the sign bit of index and calls saveFlag again with this object
   * and false.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    index |= Integer.MIN_VALUE;
    return repository.saveFlag(false, this);
  }
}
