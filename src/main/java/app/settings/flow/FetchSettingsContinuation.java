/*
 * Holds the saved state of one suspended insertFactor call on SettingsRepository. key, state,
 * result and label persist between resumes, and the target repository is fixed at construction.
 */
package app.settings.flow;

import app.media.AppRepository;
import coroutines.ContinuationImpl;

public final class FetchSettingsContinuation extends ContinuationImpl {
  public Object key;
  public AppRepository state;
  public int label;
  public Object value;
  public final SettingsRepository repository;
  public Object result;

  public FetchSettingsContinuation(SettingsRepository repository, ContinuationImpl continuation) {
    super(continuation);
    this.repository = repository;
  }

  /**
   * Stores the resumed value, sets the sign bit of label while keeping its other bits, and calls
   * insertFactor again with this object and a null first argument.
   */
  @Override
  public final Object invokeSuspend(Object value) {
    this.value = value;
    label |= Integer.MIN_VALUE;
    return repository.insertFactor(null, this);
  }
}
