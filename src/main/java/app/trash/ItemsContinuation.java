/*
 * Keeps the resume state for TrashViewModel.computeTrashSize, with fields for a current value and
 * a long size; invokeSuspend stores the result and calls that method again with this object.
 */
package app.trash;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemsContinuation extends ContinuationImpl {
   public Object current;
   public long size;
   public Object result;
   public int label;
   public final TrashViewModel owner;

   public ItemsContinuation(TrashViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Integer.MIN_VALUE sets only the sign bit, keeping the state number in the lower bits
      // readable.
      this.label |= -2147483648;
      return TrashViewModel.computeTrashSize(this.owner, this);
   }
}
