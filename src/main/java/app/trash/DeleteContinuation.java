/*
 * Keeps the resume state for a suspended emit on a CollectorWrapper; invokeSuspend stores the
 * incoming result and calls emit again with a null value and itself as the continuation.
 */
package app.trash;

import app.flow.CollectorWrapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final CollectorWrapper collectorWrapper;

   public DeleteContinuation(CollectorWrapper collectorWrapper, Continuation completion) {
      super(completion);
      this.collectorWrapper = collectorWrapper;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // -2147483648 is Integer.MIN_VALUE, so the OR sets only the sign bit and leaves the state
      // number held in the lower bits intact.
      this.label |= -2147483648;
      return this.collectorWrapper.emit((Object)null, this);
   }

}
