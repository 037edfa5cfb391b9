package app.garveTia.ui;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import app.history.ui.ReportsViewModel;
import app.trash.TrashViewModel;
import app.view.BaseFragment;

import com.briletix.sleepcenter.history.HistoryFragment;
import com.briletix.sleepcenter.recentlyDeleted.RecentlyDeletedFragment;

import history.HistoryEvent;
import kotlin.jvm.internal.Intrinsics;
import trash.TrashEvent;

/**
 * The action mode callback of the history (kind 1) and recently deleted (any other kind) selection
 * modes: SelectionActionModeCallback's kinds 1 and 3.
 */
public final class ReportSelectionCallback implements ActionMode.Callback {
    public final int kind;
    public final BaseFragment owner;

    public ReportSelectionCallback(BaseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        Intrinsics.checkNotNullParameter(actionMode, "actionMode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        Intrinsics.checkNotNullParameter(mode, "actionMode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        return true;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        // Every click is reported as handled, with no action taken here.
        Intrinsics.checkNotNullParameter(mode, "actionMode");
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        // Ending the mode, whether by finish() or by the user closing it, tells the owner's view
        // model that the action mode was cancelled; an unset viewModel ends in a throw.
        Intrinsics.checkNotNullParameter(mode, "actionMode");
        if (this.kind == 1) {
            ReportsViewModel vm = ((HistoryFragment) this.owner).viewModel;
            if (vm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            vm.onEvent(HistoryEvent.ACTION_MODE_CANCELED);
        } else {
            TrashViewModel vm = ((RecentlyDeletedFragment) this.owner).viewModel;
            if (vm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            vm.handleEvent(TrashEvent.ACTION_MODE_CANCELED);
        }
    }
}
