/*
 * Holds the state of one suspended saveTime call on SettingsRepository, keeping the LocalTime
 * argument and the resume result between steps.
 */
package app.settings.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.time.LocalTime;

public final class SaveTimeContinuation extends ContinuationImpl {
  public int index;
  public final SettingsRepository repository;
  public LocalTime value;
  public Object result;

  public SaveTimeContinuation(SettingsRepository repository, ContinuationImpl continuation) {
    super(continuation);
    this.repository = repository;
  }

  /**
   * Keeps the resume result, sets the sign bit of index and calls saveTime again with this object
   * and a null time.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    index |= Integer.MIN_VALUE;
    return repository.saveTime(null, this);
  }
}
