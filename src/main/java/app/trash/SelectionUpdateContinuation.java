/*
 * Applies each new list of selected trash items to the adapter and refreshes only the rows whose
 * selected state flipped. invoke stores the list in trashItems on a fresh instance and runs
 * invokeSuspend at once. The old selection is copied before the adapter gets the new one, each
 * adapter row is checked against both, and finally the action mode's count label is set to the new
 * size.
 */
package app.trash;

import android.view.ActionMode;
import android.view.View;
import android.widget.TextView;

import com.briletix.sleepcenter.recentlyDeleted.RecentlyDeletedFragment;

import app.history.ui.RecentlyDeletedAdapter;
import app.util.DBUtil;
import app.util.ListIndexGuard;
import app.util.ListUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RecentlyDeletedFragment fragment;
   public Object trashItems;

   public SelectionUpdateContinuation(RecentlyDeletedFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   public final Continuation create(Object value, Continuation completion) {
      SelectionUpdateContinuation continuation = new SelectionUpdateContinuation(this.fragment, completion);
      continuation.trashItems = value;
      return continuation;
   }

   public final Object invoke(Object value, Object completion) {
      return ((SelectionUpdateContinuation)this.create((List)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      DBUtil.throwOnFailure(result);
      List items = (List)this.trashItems;
      RecentlyDeletedFragment fragment = this.fragment;
      RecentlyDeletedAdapter adapter = fragment.recentlyDeletedAdapter;
      if (adapter == null) {
         // This throws if the fragment has no adapter yet, so the selection is never written to a
         // missing adapter.
         Intrinsics.throwUninitializedPropertyAccessException("recentlyDeletedAdapter");
      }

      Intrinsics.checkParameterIsNotNull(items, "trashItems");
      // The copy is taken before the next line replaces adapter.selection, because the comparison
      // in the loop needs the old value.
      List previousSelection = ListUtils.toMutableList(adapter.selection);
      adapter.selection = ListUtils.toList(items);
      int index = 0;
      Iterator iterator = adapter.items.iterator();

      // Refresh only the rows whose selection state changed
      while(iterator.hasNext()) {
         TrashItem item = (TrashItem)iterator.next();
         int nextIndex = index + 1;
         // The index can only go negative after passing Integer.MAX_VALUE rows, and the guard
         // stops there.
         if (index < 0) {
            ListIndexGuard.throwIndexOverflow();
         }

         // A row is redrawn only when its membership differs; with old [A], new [A, C] and rows
         // [A, B, C], only index 2 is notified.
         if (previousSelection.contains(item) != ((List) adapter.selection).contains(item)) {
            adapter.notifyItemChanged(index);
         }

         index = nextIndex;
      }

      ActionMode actionMode = fragment.actionMode;
      TextView countView = null;
      if (actionMode != null) {
         View customView = actionMode.getCustomView();
         if (customView != null) {
            TextView textView = (TextView)customView.findViewById(2131231666);
            countView = textView;
         }
      }

      // The count is skipped when no action mode or header is present, for example after the mode
      // has been finished.
      if (countView != null) {
         Integer count = items.size();
         countView.setText(String.valueOf(count.intValue()));
      }

      return Unit.INSTANCE;
   }
}
