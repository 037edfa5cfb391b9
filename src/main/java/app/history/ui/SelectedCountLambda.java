/*
 * Shows the current multi-selection of reports inside each month's list and in the action mode's
 * count. The collected list is split by the month of each report's start time and assigned to the
 * matching adapter's selectedReports. Only rows whose selected state differs between the previous
 * and the new selection are rebound. The count text is set only when an action mode exists whose
 * custom view contains the target TextView; SelectionModeLambda stores that action mode in the
 * fragment.
 */
package app.history.ui;

import android.view.ActionMode;
import android.view.View;
import android.widget.TextView;

import app.sleep.entity.Report;

import com.briletix.sleepcenter.history.HistoryFragment;

import java.time.YearMonth;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SelectedCountLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Emitted list of selected Report objects, passed in by create.
     */
    public Object selectedReports;
    public final HistoryFragment fragment;

    /** The collector HistoryFragment hands to collectFlowInLifecycle. */
    public SelectedCountLambda(HistoryFragment historyFragment) {
        this(historyFragment, null);
    }

    public SelectedCountLambda(HistoryFragment historyFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = historyFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectedCountLambda selectedCountLambda = new SelectedCountLambda(this.fragment, continuation);
        selectedCountLambda.selectedReports = obj;
        return selectedCountLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SelectedCountLambda) create((List) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        List list = (List) this.selectedReports;
        for (Map.Entry entry : (Set<Map.Entry>) (Set) this.fragment.selectedItems.entrySet()) {
            final YearMonth yearMonth = (YearMonth) entry.getKey();
            final HistoryAdapter historyAdapter = (HistoryAdapter) entry.getValue();
            // The whole selection is scanned once for every month, so each adapter ends up holding
            // only the reports that start in its own month.
            ArrayList list2 = new ArrayList();
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                Object next = it2.next();
                Report report = (Report) next;
                Intrinsics.checkNotNullParameter(report, "<this>");
                YearMonth month = YearMonth.from(report.startTime);
                Intrinsics.checkNotNullExpressionValue(month, "from(...)");
                if (month.equals(yearMonth)) {
                    list2.add(next);
                }
            }
            historyAdapter.getClass();
            // The old selection is copied before it is replaced, so the comparison below sees both
            // versions.
            final List previousSelection = kotlin.collections.CollectionsKt.toList((Iterable) historyAdapter.selectedReports);
            historyAdapter.selectedReports = list2;
            int index = 0;
            // index follows the adapter position; the header at 0 is never a ReportItem, so it is
            // skipped. With items [header, r1, r2] and r2 newly selected, only position 2 is
            // notified.
            for (Object item : historyAdapter.items) {
                int nextIndex = index + 1;
                // index is negative only after an int overflow, and the helper throws in that
                // case.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                final ListItem listItem = (ListItem) item;
                if (listItem instanceof ReportItem) {
                    final ReportItem reportItem = (ReportItem) listItem;
                    // The comparison uses the inner Report, because the selection lists hold
                    // Report objects, not wrappers.
                    if (previousSelection.contains(reportItem.report.report) != ((List) historyAdapter.selectedReports).contains(reportItem.report.report)) {
                        historyAdapter.notifyItemChanged(index);
                    }
                }
                index = nextIndex;
            }
        }
        ActionMode actionMode = this.fragment.actionMode;
        TextView textView = null;
        if (actionMode != null) {
            View customView = actionMode.getCustomView();
            if (customView != null) {
                textView = (TextView) customView.findViewById(2131231668);
            }
        }
        if (textView != null) {
            // Shows the total across all months, e.g. 2 reports in January plus 1 in February
            // shows "3".
            textView.setText(String.valueOf(list.size()));
        }
        return Unit.INSTANCE;
    }
}
