/*
 * Holds the state of one suspended saveRecordingType call on SettingsRepository, keeping the
 * RecordingType argument and the resume result between steps.
 */
package app.settings.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveSampleContinuation extends ContinuationImpl {
  public int index;
  public final SettingsRepository repository;
  public RecordingType value;
  public Object result;

  public SaveSampleContinuation(SettingsRepository repository, ContinuationImpl continuation) {
    super(continuation);
    this.repository = repository;
  }

  /**
   * Keeps the resume result, sets the sign bit of index and calls saveRecordingType again with
   * this object and a null type.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    index |= Integer.MIN_VALUE;
    return repository.saveRecordingType(null, this);
  }
}
