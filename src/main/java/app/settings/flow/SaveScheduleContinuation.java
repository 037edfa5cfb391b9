/*
 * Holds the state of one suspended savePlayNextMode call on SettingsRepository, keeping the
 * PlayNextMode argument and the resume result between steps.
 */
package app.settings.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveScheduleContinuation extends ContinuationImpl {
  public int index;
  public final SettingsRepository repository;
  public PlayNextMode value;
  public Object result;

  public SaveScheduleContinuation(SettingsRepository repository, ContinuationImpl continuation) {
    super(continuation);
    this.repository = repository;
  }

  /**
   * Keeps the resume result, sets the sign bit of index and calls savePlayNextMode again with this
   * object and a null mode.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    index |= Integer.MIN_VALUE;
    return repository.savePlayNextMode(null, this);
  }
}
