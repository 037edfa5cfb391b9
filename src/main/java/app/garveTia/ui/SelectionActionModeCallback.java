/*
 * One action mode callback shared by four screens and chosen by kind: 0 for GarveTiaFragment, 1
 * for HistoryFragment, 2 for ReportDetailFragment, and any other value for
 * RecentlyDeletedFragment. Creating, preparing and clicking return true in every case after the
 * argument checks. Only onDestroyActionMode differs: it sends each screen's view model its
 * action-mode-canceled event.
 */
package app.garveTia.ui;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import app.view.BaseFragment;

import com.briletix.sleepcenter.garveTia.GarveTiaFragment;
import com.briletix.sleepcenter.history.HistoryFragment;
import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;
import com.briletix.sleepcenter.recentlyDeleted.RecentlyDeletedFragment;

import history.HistoryEvent;
import app.history.ui.ReportsViewModel;
import reportdetail.ReportDetailEvent;
import reportdetail.ReportDetailViewModel;
import trash.TrashEvent;
import app.trash.TrashViewModel;

public final class SelectionActionModeCallback implements ActionMode.Callback {
    /**
     * Selects the owner's type and event; it must match the real class of owner, since
     * onDestroyActionMode casts owner by it.
     */
    public final int kind;
    /**
     * Held as BaseFragment and cast to the concrete fragment only when the mode is destroyed.
     */
    public final BaseFragment owner;

    public SelectionActionModeCallback(BaseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // All four branches run the same checks and return true, so the mode is always created.
        switch (this.kind) {
            case 0:
                z5.h.e(actionMode, "actionMode");
                z5.h.e(menu, "menu");
                return true;
            case 1:
                z5.h.e(actionMode, "actionMode");
                z5.h.e(menu, "menu");
                return true;
            case 2:
                z5.h.e(actionMode, "actionMode");
                z5.h.e(menu, "menu");
                return true;
            default:
                z5.h.e(actionMode, "actionMode");
                z5.h.e(menu, "menu");
                return true;
        }
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returns true in every branch without changing the menu.
        switch (this.kind) {
            case 0:
                z5.h.e(mode, "actionMode");
                z5.h.e(menu, "menu");
                return true;
            case 1:
                z5.h.e(mode, "actionMode");
                z5.h.e(menu, "menu");
                return true;
            case 2:
                z5.h.e(mode, "actionMode");
                z5.h.e(menu, "menu");
                return true;
            default:
                z5.h.e(mode, "actionMode");
                z5.h.e(menu, "menu");
                return true;
        }
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        // Every branch returns true without acting on the item, so any click counts as handled and
        // the mode is not finished here.
        switch (this.kind) {
            case 0:
                z5.h.e(mode, "actionMode");
                z5.h.e(menuItem, "menuItem");
                return true;
            case 1:
                z5.h.e(mode, "actionMode");
                z5.h.e(menuItem, "menuItem");
                return true;
            case 2:
                z5.h.e(mode, "actionMode");
                z5.h.e(menuItem, "menuItem");
                return true;
            default:
                z5.h.e(mode, "actionMode");
                z5.h.e(menuItem, "menuItem");
                return true;
        }
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        // Each branch casts owner to its fragment, so a wrong kind fails with ClassCastException;
        // a null view model ends in z5.h.g and a throw.
        switch (this.kind) {
            case 0:
                z5.h.e(mode, "actionMode");
                // kind 0 calls handleEvent with ActionModeCanceled.INSTANCE; the mode that
                // SelectionModeCollector starts reaches this branch when it finishes.
                GarveTiaViewModel vm = ((GarveTiaFragment) this.owner).viewModel;
                if (vm != null) {
                    vm.handleEvent(ActionModeCanceled.INSTANCE);
                    return;
                } else {
                    z5.h.g("viewModel");
                    throw null;
                }
            case 1:
                z5.h.e(mode, "actionMode");
                // kind 1 reports HistoryEvent.ACTION_MODE_CANCELED through onEvent.
                ReportsViewModel vm2 = ((HistoryFragment) this.owner).viewModel;
                if (vm2 != null) {
                    vm2.onEvent(HistoryEvent.ACTION_MODE_CANCELED);
                    return;
                } else {
                    z5.h.g("viewModel");
                    throw null;
                }
            case 2:
                z5.h.e(mode, "actionMode");
                // kind 2 reports ReportDetailEvent.ACTION_MODE_CANCELED through onEvent.
                ReportDetailViewModel vm3 = ((ReportDetailFragment) this.owner).viewModel;
                if (vm3 != null) {
                    vm3.onEvent(ReportDetailEvent.ACTION_MODE_CANCELED);
                    return;
                } else {
                    z5.h.g("viewModel");
                    throw null;
                }
            default:
                z5.h.e(mode, "actionMode");
                // Any other kind reports TrashEvent.ACTION_MODE_CANCELED through handleEvent.
                TrashViewModel vm4 = ((RecentlyDeletedFragment) this.owner).viewModel;
                if (vm4 != null) {
                    vm4.handleEvent(TrashEvent.ACTION_MODE_CANCELED);
                    return;
                } else {
                    z5.h.g("viewModel");
                    throw null;
                }
        }
    }
}
