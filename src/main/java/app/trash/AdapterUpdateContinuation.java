/*
 * Replaces the rows of the trash list adapter with each new list it receives and tells the
 * RecyclerView only about the rows that changed. invoke stores the list in data on a fresh
 * instance and runs invokeSuspend at once.
 */
package app.trash;

import com.briletix.sleepcenter.recentlyDeleted.RecentlyDeletedFragment;

import app.history.ui.RecentlyDeletedAdapter;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DiffUtil.DiffResult;
import app.ui.event.RecordingDiffCallback;
import app.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object data;
   public final RecentlyDeletedFragment fragment;

   public AdapterUpdateContinuation(RecentlyDeletedFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   public final Continuation create(Object value, Continuation completion) {
      AdapterUpdateContinuation continuation = new AdapterUpdateContinuation(this.fragment, completion);
      continuation.data = value;
      return continuation;
   }

   public final Object invoke(Object value, Object completion) {
      return ((AdapterUpdateContinuation)this.create((List)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      DBUtil.throwOnFailure(result);
      List data = (List)this.data;
      RecentlyDeletedAdapter adapter = this.fragment.recentlyDeletedAdapter;
      if (adapter == null) {
         // This throws if the fragment has not yet built its adapter, so no diff is run without
         // one.
         Intrinsics.throwUninitializedPropertyAccessException("recentlyDeletedAdapter");
      }

      Intrinsics.checkParameterIsNotNull(data, "data");
      ArrayList items = adapter.items;
      // The diff has to be computed before the clear and addAll below change the adapter's own
      // items list, because the old contents are the left side of the comparison.
      DiffResult diffResult = DiffUtil.calculateDiff(new RecordingDiffCallback(items, data, 1));
      items.clear();
      items.addAll(data);
      // Dispatching after the list is swapped gives precise moves, inserts and removals; for
      // example, old [A, B] and new [B] give a single removal at position 0.
      diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
      return Unit.INSTANCE;
   }
}
