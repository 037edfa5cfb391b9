/*
 * Keeps each month's adapter in the fragment's expanded or collapsed state in step with a
 * collected list of months to expand. For every month-to-adapter entry in the fragment's
 * selectedItems map, the adapter's expanded flag becomes whether that month is in the list, and
 * RecyclerView notifications are sent only when the flag actually changes. create stores each
 * emitted list in monthsToExpand on a fresh instance, and invoke runs invokeSuspend on that
 * instance, so each emission is handled by its own object.
 */
package app.history.ui;

import com.briletix.sleepcenter.history.HistoryFragment;

import java.time.YearMonth;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FilterMonthsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Emitted list handed over from create to invokeSuspend; it is cast back to a List there.
     */
    public Object monthsToExpand;
    public final HistoryFragment fragment;

    /** The collector HistoryFragment hands to collectFlowInLifecycle. */
    public FilterMonthsLambda(HistoryFragment historyFragment) {
        this(historyFragment, null);
    }

    public FilterMonthsLambda(HistoryFragment historyFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = historyFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FilterMonthsLambda filterMonthsLambda = new FilterMonthsLambda(this.fragment, continuation);
        filterMonthsLambda.monthsToExpand = obj;
        return filterMonthsLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FilterMonthsLambda) create((List) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        final List list = (List) this.monthsToExpand;
        for (Map.Entry entry : (Set<Map.Entry>) (Set) this.fragment.selectedItems.entrySet()) {
            final YearMonth yearMonth = (YearMonth) entry.getKey();
            final HistoryAdapter historyAdapter = (HistoryAdapter) entry.getValue();
            // Months present in selectedItems but not in the list end up collapsed, and list
            // entries with no adapter are ignored.
            final boolean contains = list.contains(yearMonth);
            // Unchanged adapters are skipped, so an emission that repeats the current state sends
            // no notifications; position 0 is the month header and is rebound so it can reflect
            // the new state.
            if (historyAdapter.expanded != contains) {
                historyAdapter.expanded = contains;
                historyAdapter.notifyItemChanged(0);
                if (historyAdapter.expanded) {
                    List<? extends ListItem> list2 = historyAdapter.items;
                    // Rows 1 to size-1 are the report rows under the header: a header plus 3
                    // reports gives size 4, so 3 rows are inserted at position 1 on expand, and
                    // the same range is removed on collapse.
                    historyAdapter.notifyItemRangeInserted(1, list2.size() - 1);
                } else {
                    List<? extends ListItem> list3 = historyAdapter.items;
                    historyAdapter.notifyItemRangeRemoved(1, list3.size() - 1);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
