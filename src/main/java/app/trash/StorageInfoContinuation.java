/*
 * Pushes the latest storage figures into the fragment's storage info view. invoke keeps the
 * StorageSize value, which may be null, on a fresh instance and runs invokeSuspend. That method
 * sets the current size and the available size from it, passing null for both when no figures
 * exist.
 */
package app.trash;

import com.briletix.sleepcenter.customViews.StorageInfoView;
import com.briletix.sleepcenter.recentlyDeleted.RecentlyDeletedFragment;

import com.briletix.sleepcenter.databinding.FragmentRecentlyDeletedBinding;
import app.history.ui.StorageSize;
import app.util.DBUtil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StorageInfoContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RecentlyDeletedFragment fragment;
   public Object storageInfo;

   public StorageInfoContinuation(RecentlyDeletedFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   public final Continuation create(Object value, Continuation completion) {
      StorageInfoContinuation continuation = new StorageInfoContinuation(this.fragment, completion);
      continuation.storageInfo = value;
      return continuation;
   }

   public final Object invoke(Object value, Object completion) {
      return ((StorageInfoContinuation)this.create((StorageSize)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      DBUtil.throwOnFailure(result);
      StorageSize storageSize = (StorageSize)this.storageInfo;
      FragmentRecentlyDeletedBinding binding = this.fragment.recentlyDeletedBinding;
      // This throws when the fragment's view binding is null, so updates that arrive with no view
      // fail here.
      Intrinsics.checkNotNull(binding);
      Long currentSize;
      // A null StorageSize sends null to both setters, leaving it to the view how empty figures
      // look.
      if (storageSize != null) {
         currentSize = Long.valueOf(storageSize.currentSize);
      } else {
         currentSize = null;
      }

      StorageInfoView storageInfoView = (StorageInfoView)binding.storageInfoView;
      storageInfoView.setCurrentSize(currentSize);
      Long availableSize;
      if (storageSize != null) {
         // The primitive sizes are boxed; a StorageSize holding 500 and 2000 gives Long 500 and
         // Long 2000.
         availableSize = Long.valueOf(storageSize.availableSize);
      } else {
         availableSize = null;
      }

      storageInfoView.setAvailableSize(availableSize);
      return Unit.INSTANCE;
   }
}
