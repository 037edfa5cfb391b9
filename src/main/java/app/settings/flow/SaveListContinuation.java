/*
 * Holds the state of one suspended saveList call on SettingsRepository, keeping the List argument
 * and the resume result between steps.
 */
package app.settings.flow;

import coroutines.ContinuationImpl;

import java.util.List;

public final class SaveListContinuation extends ContinuationImpl {
  public int index;
  public final SettingsRepository repository;
  public List value;
  public Object result;

  public SaveListContinuation(SettingsRepository repository, ContinuationImpl continuation) {
    super(continuation);
    this.repository = repository;
  }

  /**
   * Keeps the resume result, sets the sign bit of index and calls saveList again with this object
   * and a null list.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    index |= Integer.MIN_VALUE;
    return repository.saveList(null, this);
  }
}
