/*
 * Holds the state of one suspended saveLong call on SettingsRepository, keeping the long argument
 * and the resume result between steps.
 */
package app.settings.flow;

import coroutines.ContinuationImpl;

public final class SaveLongContinuation extends ContinuationImpl {
  public int index;
  public final SettingsRepository repository;
  public long value;
  public Object result;

  public SaveLongContinuation(SettingsRepository repository, ContinuationImpl continuation) {
    super(continuation);
    this.repository = repository;
  }

  /**
   * Keeps the resume result, sets the sign bit of index and calls saveLong again with this object
   * and 0L.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    index |= Integer.MIN_VALUE;
    return repository.saveLong(0L, this);
  }
}
