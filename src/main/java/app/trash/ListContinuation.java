/*
 * Keeps the resume state for TrashViewModel.cleanUpTrash, including a list and a second view model
 * reference; invokeSuspend stores the result and re-enters that method with this object.
 */
package app.trash;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
   public List list;
   public Object result;
   public int label;
   public final TrashViewModel owner;
   public TrashViewModel trashViewModel;

   public ListContinuation(TrashViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The OR with Integer.MIN_VALUE marks the sign bit while the lower bits still carry the
      // state number.
      this.label |= -2147483648;
      return TrashViewModel.cleanUpTrash(this.owner, this);
   }
}
