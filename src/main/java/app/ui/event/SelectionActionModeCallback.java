package app.ui.event;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * The action mode of the report detail selection: kind 2 of
 * app.garveTia.ui.SelectionActionModeCallback. Ending the mode cancels the selection.
 */
public final class SelectionActionModeCallback implements ActionMode.Callback {
    public final int kind;
    public final ReportDetailFragment owner;

    public SelectionActionModeCallback(ReportDetailFragment owner, int kind) {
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
        Intrinsics.checkNotNullParameter(mode, "actionMode");
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        Intrinsics.checkNotNullParameter(mode, "actionMode");
        this.owner.viewModel.onEvent(ActionModeCanceledEvent.INSTANCE);
    }
}
