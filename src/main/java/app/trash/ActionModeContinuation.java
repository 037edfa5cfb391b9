/*
 * Reacts to each true or false value it is given by opening or closing the trash screen's
 * contextual action mode. Every value gets a fresh instance from invoke, which copies the
 * fragment, stores the value in visible and runs invokeSuspend at once. When true, it starts the
 * mode, puts in a custom header, wires its image button and shows the selected-item count. When
 * false, it finishes whatever mode the fragment still holds.
 */
package app.trash;

import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletix.sleepcenter.recentlyDeleted.RecentlyDeletedFragment;

import app.garveTia.ui.SelectionMenuClick;
import app.ui.event.SelectionActionModeCallback;
import app.util.DBUtil;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ActionModeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RecentlyDeletedFragment fragment;
   public boolean visible;

   public ActionModeContinuation(RecentlyDeletedFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   public final Continuation create(Object value, Continuation completion) {
      ActionModeContinuation continuation = new ActionModeContinuation(this.fragment, completion);
      // The cast and unboxing accept only a Boolean; any other value type fails here with a
      // ClassCastException.
      continuation.visible = (Boolean)value;
      return continuation;
   }

   public final Object invoke(Object value, Object completion) {
      return ((ActionModeContinuation)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      DBUtil.throwOnFailure(result);
      if (this.visible) {
         SelectionActionModeCallback callback = new SelectionActionModeCallback(this.fragment, 3);
         // startActionMode may return null, and the result is stored on the fragment first, so
         // each later step reads fragment.actionMode and checks it for null.
         ActionMode mode = this.fragment.requireActivity().startActionMode(callback);
         this.fragment.actionMode = mode;
         if (mode != null) {
            // The view is inflated with no parent, and only when a mode exists, so the header
            // lookups below find nothing if the mode is null.
            mode.setCustomView(LayoutInflater.from(this.fragment.requireContext()).inflate(2131427357, null));
         }

         ActionMode actionMode = this.fragment.actionMode;
         if (actionMode != null) {
            View customView = actionMode.getCustomView();
            if (customView != null) {
               ImageView imageView = (ImageView)customView.findViewById(2131231165);
               if (imageView != null) {
                  // SelectionMenuClick gets the header view, the code 11 and the fragment, so the
                  // click can act on this fragment's selection.
                  imageView.setOnClickListener(new SelectionMenuClick(customView, 11, this.fragment));
               }
            }
         }

         // The mode is re-read rather than reused, which keeps both header steps on the same
         // fragment field.
         actionMode = this.fragment.actionMode;
         if (actionMode != null) {
            View customView = actionMode.getCustomView();
            if (customView != null) {
               TextView countView = (TextView)customView.findViewById(2131231666);
               if (countView != null) {
                  TrashViewModel viewModel = this.fragment.viewModel;
                  if (viewModel == null) {
                     // This throws when viewModel has not been set, so the count below is only
                     // read from an initialized model.
                     Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                  }

                  List selectedItems = viewModel.getSelectedItems().getValue();
                  Integer count = selectedItems.size();
                  // The label shows the current selection size; three selected items give the text
                  // "3".
                  countView.setText(String.valueOf(count.intValue()));
               }
            }
         }
      } else {
         // Finishing the mode does not clear fragment.actionMode here, so the field may still
         // point to the finished mode.
         ActionMode actionMode = this.fragment.actionMode;
         if (actionMode != null) {
            actionMode.finish();
         }
      }

      return Unit.INSTANCE;
   }
}
