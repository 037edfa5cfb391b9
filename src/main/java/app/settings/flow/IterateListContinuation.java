/*
 * Holds the state of one suspended static iterateList call: the iterator in progress, a repository
 * reference and the resume value persist between steps.
 */
package app.settings.flow;

import coroutines.ContinuationImpl;

import java.util.Iterator;

public final class IterateListContinuation extends ContinuationImpl {
  public int index;
  public Iterator iterator;
  public final SettingsRepository owner;
  public SettingsRepository repository;
  public Object value;

  public IterateListContinuation(SettingsRepository owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  /**
   * Stores the resume value, sets the sign bit of index and passes owner with this object back to
   * the static iterateList.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.value = result;
    index |= Integer.MIN_VALUE;
    return SettingsRepository.iterateList(owner, this);
  }
}
