/*
 * Turns the trash screen's confirmation dialog buttons into events on the fragment's
 * TrashViewModel and then cancels the dialog. The which argument is never read, so the action set
 * at construction alone picks the event.
 */
package app.trash;

import android.content.DialogInterface;

import com.briletix.sleepcenter.recentlyDeleted.RecentlyDeletedFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves three dialog buttons. Action 0 answers restore-to-favorite with yes, 1
 * answers no, and any other value confirms emptying the trash.
 */
public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
   public final int action;
   public final RecentlyDeletedFragment fragment;

   public ConfirmDialogClickListener(RecentlyDeletedFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   public final void onClick(DialogInterface dialog, int which) {
      TrashViewModel viewModel;
      switch (this.action) {
         case 0:
            // Each branch first rejects a null fragment, then throws if the fragment's viewModel
            // is uninitialized, before any event is sent.
            Intrinsics.checkParameterIsNotNull(this.fragment, "this$0");
            viewModel = this.fragment.viewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }

            viewModel.handleEvent(new RestoreToFavoriteAnswer(true));
            // The dialog is cancelled only after the event has been handed to the view model.
            dialog.cancel();
            return;
         case 1:
            Intrinsics.checkParameterIsNotNull(this.fragment, "this$0");
            viewModel = this.fragment.viewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }

            viewModel.handleEvent(new RestoreToFavoriteAnswer(false));
            dialog.cancel();
            return;
         default:
            Intrinsics.checkParameterIsNotNull(this.fragment, "this$0");
            viewModel = this.fragment.viewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }

            // Any action other than 0 or 1 lands here, so a mistyped action code confirms emptying
            // the trash.
            viewModel.handleEvent(EmptyTrashEvent.INSTANCE);
            dialog.cancel();
      }
   }
}
