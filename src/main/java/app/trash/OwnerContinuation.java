/*
 * Keeps the resume state for a suspended emit on a CollectorWrapper; invokeSuspend saves the
 * result and calls emit on the owner with a null value and this continuation.
 */
package app.trash;

import app.flow.CollectorWrapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
   public Object result;
   public final CollectorWrapper owner;
   public int label;

   public OwnerContinuation(CollectorWrapper owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit is set, because -2147483648 has no other bits on.
      this.label |= -2147483648;
      return this.owner.emit((Object)null, (Continuation)this);
   }
}
