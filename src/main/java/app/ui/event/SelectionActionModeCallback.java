/*
 * Drives the contextual action bar for three selection screens. The create, prepare and click
 * callbacks only check their arguments for null and return true, so the mode opens and stays open.
 * Real work happens only when the mode ends. At that point kind decides which fragment class owner
 * is cast to and which view model receives the cancel event.
 */
package app.ui.event;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import app.history.ui.ReportsViewModel;
import app.trash.TrashViewModel;
import app.view.BaseFragment;
import com.briletix.sleepcenter.history.HistoryFragment;
import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;
import com.briletix.sleepcenter.recentlyDeleted.RecentlyDeletedFragment;
import history.HistoryEvent;
import kotlin.jvm.internal.Intrinsics;
import trash.TrashEvent;

/**
 * The action mode of the history (kind 1), report detail (kind 2) and recently deleted (kind 3)
 * selections: those kinds of app.garveTia.ui.SelectionActionModeCallback. Ending the mode tells
 * the owner's view model that the selection was cancelled; an unset viewModel ends in a throw.
 */
public final class SelectionActionModeCallback implements ActionMode.Callback {
    /**
     * Decides the branch in onDestroyActionMode. Kind 1 and kind 2 have their own branches, and
     * any other value, not only 3, goes to the recently deleted branch.
     */
    public final int kind;
    /**
     * Must be an instance of the fragment class that matches kind. The cast happens only at
     * destroy time, so a mismatch shows up there as a ClassCastException.
     */
    public final BaseFragment owner;

    public SelectionActionModeCallback(BaseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // checkNotNullParameter throws if the framework hands in null for a parameter declared
        // non-null.
        Intrinsics.checkNotNullParameter(actionMode, "actionMode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Returning true lets the framework go on and show the action mode.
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
        Intrinsics.checkNotNullParameter(mode, "actionMode");
        // Kind 1 is the history list.
        if (this.kind == 1) {
            ReportsViewModel vm = ((HistoryFragment) this.owner).viewModel;
            // A viewModel that was never assigned throws UninitializedPropertyAccessException
            // naming "viewModel", so no event is sent.
            if (vm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            vm.onEvent(HistoryEvent.ACTION_MODE_CANCELED);
        } else if (this.kind == 2) {
            ((ReportDetailFragment) this.owner).viewModel.onEvent(ActionModeCanceledEvent.INSTANCE);
        } else {
            // Reached for kind 3 and for every kind other than 1 or 2.
            TrashViewModel vm = ((RecentlyDeletedFragment) this.owner).viewModel;
            if (vm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The trash view model takes events through handleEvent, not onEvent.
            vm.handleEvent(TrashEvent.ACTION_MODE_CANCELED);
        }
    }
}
