/*
 * Holds the state of one suspended saveRecordingSort call on SettingsRepository, keeping the
 * RecordingSort argument and the resume result between steps.
 */
package app.settings.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveDownloadContinuation extends ContinuationImpl {
  public int index;
  public final SettingsRepository repository;
  public RecordingSort value;
  public Object result;

  public SaveDownloadContinuation(SettingsRepository repository, ContinuationImpl continuation) {
    super(continuation);
    this.repository = repository;
  }

  /**
   * Keeps the resume result, sets the sign bit of index and calls saveRecordingSort again with
   * this object and a null sort.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    index |= Integer.MIN_VALUE;
    return repository.saveRecordingSort(null, this);
  }
}
