/*
 * Holds the saved state of one suspended seedSoundsIfEmpty call on SettingsRepository, including a
 * long duration. key, state, result and label also persist between resumes.
 */
package app.settings.flow;

import app.media.AppRepository;
import coroutines.ContinuationImpl;

public final class FetchTimeoutContinuation extends ContinuationImpl {
  public String key;
  public AppRepository state;
  public long duration;
  public int label;
  public Object result;
  public Object value;
  public final SettingsRepository repository;

  public FetchTimeoutContinuation(SettingsRepository repository, ContinuationImpl continuation) {
    super(continuation);
    this.repository = repository;
  }

  /**
   * Stores the resumed value, sets the sign bit of label while keeping its other bits, and calls
   * seedSoundsIfEmpty again with this object and a null first argument.
   */
  @Override
  public final Object invokeSuspend(Object value) {
    this.value = value;
    label |= Integer.MIN_VALUE;
    return repository.seedSoundsIfEmpty(null, this);
  }
}
