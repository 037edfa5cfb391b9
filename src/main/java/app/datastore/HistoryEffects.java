/*
 * Collects the history screen's one-off events and turns each into a UI action on the fragment it
 * was built with. An item click navigates to the detail of that item. A delete request opens a
 * confirmation dialog whose OK button calls back into the fragment through HistoryClickListener.
 * Other event types are ignored, and emit always returns Unit.
 */
package app.datastore;

import android.content.Context;

import com.briletix.sleepcenter.history.HistoryFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.history.ui.ReportDetailNavAction;
import app.media.AppUtils;
import history.HistoryClickListener;
import history.HistoryEvent;
import history.HistoryItemClicked;
import history.ShowDeleteConfirmation;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** The history screen's events (EffectHandler case 6). */
public final class HistoryEffects implements FlowCollector {
    public final HistoryFragment fragment;

    public HistoryEffects(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        HistoryEvent historyEvent = (HistoryEvent) value;
        HistoryFragment historyFragment = this.fragment;
        if (historyEvent instanceof HistoryItemClicked) {
            // The item's id is the only data from the clicked item that the navigation action
            // receives.
            long itemId = ((HistoryItemClicked) historyEvent).item.id;
            AppUtils.navigateToCurrentFragment(historyFragment, new ReportDetailNavAction(false, itemId));
        } else if (historyEvent instanceof ShowDeleteConfirmation) {
            // requireContext throws IllegalStateException once the fragment is detached, so the
            // dialog is only built while the fragment is attached.
            Context context = historyFragment.requireContext();
            // The negative button gets no listener, so it only closes the dialog; only the
            // positive button reaches the fragment.
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 2131951619);
            builder.setMessage(2131886198);
            // Code 0 selects which fragment action HistoryClickListener runs; PurchasesEffects
            // builds the same class with code 1 for its own fragment.
            builder.setPositiveButton(android.R.string.ok, new HistoryClickListener(historyFragment, 0));
            builder.setNegativeButton(2131886152, null);
            builder.show();
        }
        return Unit.INSTANCE;
    }
}
