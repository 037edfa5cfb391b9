/*
 * Shows or hides the fragment's progress dialog for each true or false value it receives. invoke
 * builds a fresh instance holding the fragment and the unboxed value, then runs invokeSuspend,
 * which calls show for true and cancel for false.
 */
package app.trash;

import android.app.Dialog;

import com.briletix.sleepcenter.recentlyDeleted.RecentlyDeletedFragment;

import app.util.DBUtil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressVisibilityContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RecentlyDeletedFragment fragment;
   public boolean visible;

   public ProgressVisibilityContinuation(RecentlyDeletedFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   public final Continuation create(Object value, Continuation completion) {
      ProgressVisibilityContinuation continuation = new ProgressVisibilityContinuation(this.fragment, completion);
      // Only a Boolean is accepted here; other value types fail the cast.
      continuation.visible = (Boolean)value;
      return continuation;
   }

   public final Object invoke(Object value, Object completion) {
      return ((ProgressVisibilityContinuation)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      DBUtil.throwOnFailure(result);
      if (this.visible) {
         Dialog progressHUD = this.fragment.progressHUD;
         if (progressHUD == null) {
            // Both branches throw when progressHUD has not been assigned, so visibility changes
            // need the dialog to be created first.
            Intrinsics.throwUninitializedPropertyAccessException("progressHUD");
         }

         progressHUD.show();
      } else {
         Dialog progressHUD = this.fragment.progressHUD;
         if (progressHUD == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressHUD");
         }

         // Hiding uses cancel rather than dismiss, so any cancel listener on the dialog runs too.
         progressHUD.cancel();
      }

      return Unit.INSTANCE;
   }
}
