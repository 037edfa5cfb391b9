package app.history.ui;

import M5.StateFlowImpl;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HistoryBinding;
import app.garveTia.ui.RecordingDiffCallback;
import app.media.AppUtils;
import app.sleep.entity.Report;
import app.sleep.model.ReportWithNumRecordings;
import app.util.ReportExtensions;

import app.chart.ConcatAdapter;

import com.briletix.sleepcenter.history.HistoryFragment;
import com.google.android.gms.internal.measurement.j1_2;

import I5.Duration;
import I5.DurationUnit;
import l5.Unit;
import p5.Continuation;
import r5.SuspendLambda;
import w6.AdapterListUpdateCallback;
import y1.ConcatAdapterController;
import y1.DiffResult;
import y1.NestedAdapterWrapper;
import y5.Function2;
import z5.Intrinsics;

import j$.time.YearMonth;
import j$.util.DesugarCollections;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Collects month-grouped reports into the history screen. It keeps one HistoryAdapter per month
 * inside the concat adapter and rebuilds the statistics list from the view model's current
 * reports.
 */
public final class ReportsUpdateLambda extends SuspendLambda implements Function2 {
    public Object reportsByMonth;
    public final HistoryFragment fragment;

    public ReportsUpdateLambda(HistoryFragment historyFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = historyFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReportsUpdateLambda reportsUpdateLambda = new ReportsUpdateLambda(this.fragment, continuation);
        reportsUpdateLambda.reportsByMonth = obj;
        return reportsUpdateLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReportsUpdateLambda) create((Map) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b3.a_2.f0(obj);
        Map map = (Map) this.reportsByMonth;
        // An empty map shows the empty view and returns early. Existing month adapters and
        // statistics are left as they were.
        if (map.isEmpty()) {
            HistoryBinding binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            AppUtils.hide((RecyclerView) binding.recyclerView);
            HistoryBinding binding2 = this.fragment.binding;
            Intrinsics.checkNotNull(binding2);
            AppUtils.show2((TextView) binding2.emptyView);
            return Unit.INSTANCE;
        }
        HistoryBinding binding3 = this.fragment.binding;
        Intrinsics.checkNotNull(binding3);
        AppUtils.show2((RecyclerView) binding3.recyclerView);
        HistoryBinding binding4 = this.fragment.binding;
        Intrinsics.checkNotNull(binding4);
        AppUtils.hide((TextView) binding4.emptyView);
        LinkedHashMap selectedItems = this.fragment.selectedItems;
        Set currentMonths = m5.i_2.O0(selectedItems.keySet());
        Collection newMonths = m5.i_2.O0(map.keySet());
        Iterable removedMonths;
        // Months held in selectedItems but missing from the new map are dropped. When there are no
        // new months, every current month is dropped.
        if (newMonths.isEmpty()) {
            removedMonths = m5.i_2.O0(currentMonths);
        } else {
            LinkedHashSet linkedHashSet = new LinkedHashSet<>();
            for (Object next : currentMonths) {
                if (!newMonths.contains(next)) {
                    linkedHashSet.add(next);
                }
            }
            removedMonths = linkedHashSet;
        }
        Iterator it3 = removedMonths.iterator();
        ArrayList adapters;
        while (true) {
            boolean hasNext = it3.hasNext();
            adapters = this.fragment.adapters;
            if (!hasNext) {
                break;
            }
            // selectedItems, adapters and the concat adapter must stay in step, so a month is
            // removed from all three. A month with no adapter is skipped.
            HistoryAdapter historyAdapter = (HistoryAdapter) selectedItems.remove((YearMonth) it3.next());
            if (historyAdapter != null) {
                adapters.remove(historyAdapter);
                ConcatAdapter concatAdapter = this.fragment.concatAdapter;
                if (concatAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("concatAdapter");
                    throw null;
                }
                // Detaches the month's adapter from the concat adapter
                ConcatAdapterController controller = (ConcatAdapterController) concatAdapter.mController;
                int index = controller.indexOfWrapper(historyAdapter);
                // An adapter that the concat adapter does not hold is left alone, because the
                // remaining detach steps need a valid index.
                if (index == -1) {
                    continue;
                }
                ArrayList wrappers = controller.mWrappers;
                NestedAdapterWrapper wrapper = (NestedAdapterWrapper) wrappers.get(index);
                // The offset counts the items of the wrappers ahead of this one, so it must be
                // taken before the wrapper is removed. The removed range then starts at that
                // offset and spans the wrapper's cached item count.
                int offset = controller.countItemsBefore(wrapper);
                wrappers.remove(index);
                int itemCount = wrapper.mCachedItemCount;
                controller.mConcatAdapter.notifyItemRangeRemoved(offset, itemCount);
                for (WeakReference reference : (ArrayList<WeakReference>) controller.mAttachedRecyclerViews) {
                    RecyclerView attachedView = (RecyclerView) reference.get();
                }
                S5.c_2 observer = wrapper.mAdapterObserver;
                // Unregistering stops later changes in the detached adapter from reaching the
                // concat adapter.
                wrapper.adapter.mObservable.unregisterObserver(observer);
                wrapper.mViewTypeLookup.dispose();
                controller.calculateAndUpdateStateRestorationPolicy();
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            YearMonth yearMonth = (YearMonth) entry.getKey();
            Iterable iterable = (List) entry.getValue();
            Object existing = selectedItems.get(yearMonth);
            if (existing == null) {
                HistoryAdapter newAdapter = new HistoryAdapter(this.fragment);
                existing = newAdapter;
                selectedItems.put(yearMonth, existing);
                // New months go just before the last entry of adapters, so that entry always stays
                // at the end. This needs at least one adapter to be present already.
                adapters.add(adapters.size() - 1, existing);
                ConcatAdapter concatAdapter2 = this.fragment.concatAdapter;
                if (concatAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("concatAdapter");
                    throw null;
                }
                // Inserts the month's adapter before the last adapter of the concat adapter
                ConcatAdapterController controller2 = (ConcatAdapterController) concatAdapter2.mController;
                ArrayList wrappers2 = controller2.mWrappers;
                List currentAdapters;
                if (wrappers2.isEmpty()) {
                    currentAdapters = Collections.emptyList();
                } else {
                    ArrayList adapterList = new ArrayList<>(wrappers2.size());
                    for (NestedAdapterWrapper wrapper2 : (ArrayList<NestedAdapterWrapper>) wrappers2) {
                        adapterList.add(wrapper2.adapter);
                    }
                    currentAdapters = adapterList;
                }
                // The insert index is the concat adapter's count minus one, which mirrors the
                // insert into adapters above.
                controller2.addAdapter(DesugarCollections.unmodifiableList(currentAdapters).size() - 1, newAdapter);
                selectedItems.put(yearMonth, existing);
            }
            HistoryAdapter historyAdapter2 = (HistoryAdapter) existing;
            // A month's list is its header followed by one ReportItem per report, in map order.
            ArrayList newItems = m5.j_2.k0(new ListItem[]{new HeaderItem(yearMonth)});
            ArrayList arrayList2 = new ArrayList<>(m5.k_2.n0(iterable, 10));
            for (ReportWithNumRecordings reportWithNumRecordings : (Iterable<ReportWithNumRecordings>) iterable) {
                arrayList2.add(new ReportItem(reportWithNumRecordings));
            }
            newItems.addAll(arrayList2);
            ArrayList items = historyAdapter2.items;
            boolean expanded = historyAdapter2.expanded;
            // The diff must run while items still holds the old list, so it comes before clear().
            DiffResult calculateDiff = y1.b_2.e(new ReportDiffCallback(items, newItems, expanded));
            items.clear();
            items.addAll(newItems);
            calculateDiff.dispatchUpdatesTo(new AdapterListUpdateCallback(historyAdapter2));
        }
        ReportsViewModel reportsViewModel = this.fragment.viewModel;
        if (reportsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        int v = Duration.v;
        long duration = j1_2.X(0, DurationUnit.SECONDS);
        // Statistics use every report in the view model's state, not only the map passed to this
        // collector.
        ArrayList values = m5.k_2.o0(((Map) ((StateFlowImpl) reportsViewModel.reports.s).getValue()).values());
        ArrayList reports = new ArrayList<>(m5.k_2.n0(values, 10));
        for (ReportWithNumRecordings reportWithNumRecordings : (ArrayList<ReportWithNumRecordings>) values) {
            reports.add(reportWithNumRecordings.report);
        }
        Report shortest = null;
        Report longest = null;
        Report leastSnoring = null;
        Report mostSnoring = null;
        for (Report report : (ArrayList<Report>) reports) {
            duration = Duration.k(duration, ReportExtensions.getDuration(report));
            // The comparisons are strict, so on ties the earlier report stays shortest or longest.
            if (shortest == null || Duration.c(ReportExtensions.getDuration(shortest), ReportExtensions.getDuration(report)) > 0) {
                shortest = report;
            }
            if (longest == null || Duration.c(ReportExtensions.getDuration(longest), ReportExtensions.getDuration(report)) < 0) {
                longest = report;
            }
            // Snoring times are compared as millisecond durations. On ties, the earlier report is
            // kept for both the least and the most snoring.
            long snoringTimeMillis = report.snoringTimeMillis;
            if (leastSnoring != null) {
                DurationUnit unit = DurationUnit.MILLISECONDS;
                if (Duration.c(j1_2.Y(leastSnoring.snoringTimeMillis, unit), j1_2.Y(snoringTimeMillis, unit)) > 0) {
                    leastSnoring = report;
                }
            } else {
                leastSnoring = report;
            }
            if (mostSnoring != null) {
                DurationUnit unit = DurationUnit.MILLISECONDS;
                if (Duration.c(j1_2.Y(mostSnoring.snoringTimeMillis, unit), j1_2.Y(snoringTimeMillis, unit)) >= 0) {
                    continue;
                }
            }
            mostSnoring = report;
        }
        // Divides the total duration by the number of reports to get the average
        if (!reports.isEmpty()) {
            int size = reports.size();
            if (size == 0) {
                if (duration > 0L) {
                    duration = Duration.INFINITE;
                } else {
                    if (!Duration.i(duration)) {
                        throw new IllegalArgumentException("Dividing zero duration by zero yields an undefined result.");
                    }
                    duration = Duration.NEG_INFINITE;
                }
            } else if (((int) duration & 1) == 0) {
                duration = j1_2.s((duration >> 1) / size);
            } else if (Duration.h(duration)) {
                duration = Duration.l(size < 0 ? -1 : size > 0 ? 1 : 0, duration);
            } else {
                long millis = duration >> 1;
                long scale = size;
                long result = millis / scale;
                long upperBound = 4611686018426L;
                if (-4611686018426L < 4611686018426L) {
                    long l6 = 4611686018426L % 1L;
                    long l7 = l6 < 0L ? l6 + 1L : l6;
                    long l8 = -4611686018426L % 1L;
                    long l9 = (l7 - (l8 < 0L ? l8 + 1L : l8)) % 1L;
                    upperBound = 4611686018426L - (l9 < 0L ? l9 + 1L : l9);
                }
                // A millisecond quotient within ±4,611,686,018,426 is rebuilt in nanoseconds,
                // keeping the remainder. For example, 7 ms over 2 reports gives 3 × 1,000,000 + 1
                // × 1,000,000 / 2 = 3,500,000 ns. Larger quotients stay in milliseconds.
                if ((-4611686018426L <= result && result <= upperBound ? 1 : 0) != 0) {
                    long nanosPerMilli = 1000000;
                    duration = j1_2.s(result * nanosPerMilli + (millis - result * scale) * nanosPerMilli / scale);
                } else {
                    duration = j1_2.p(result);
                }
            }
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        // Rows appear in insertion order, and each key is passed to getString for the row's label.
        linkedHashMap.put(2131886443, reports.size());
        Duration averageDuration = new Duration(duration);
        linkedHashMap.put(2131886127, averageDuration);
        linkedHashMap.put(2131886524, shortest);
        linkedHashMap.put(2131886284, longest);
        linkedHashMap.put(2131886525, leastSnoring);
        linkedHashMap.put(2131886285, mostSnoring);
        ArrayList arrayList5 = new ArrayList<>();
        // HistoryHeader is always the first row of the statistics list.
        arrayList5.add(HistoryHeader.INSTANCE);
        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            int intValue = ((Number) entry2.getKey()).intValue();
            Object value = entry2.getValue();
            String string = this.fragment.getString(intValue);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            arrayList5.add(new Statistic(value, string));
        }
        RecentlyDeletedAdapter statisticsAdapter = this.fragment.statisticsAdapter;
        if (statisticsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statisticsAdapter");
            throw null;
        }
        ArrayList list6 = statisticsAdapter.items;
        // The diff is taken against the old items before they are replaced.
        DiffResult calculateDiff2 = y1.b_2.e(new RecordingDiffCallback(list6, arrayList5, 1));
        list6.clear();
        list6.addAll(arrayList5);
        calculateDiff2.dispatchUpdatesTo(new AdapterListUpdateCallback(statisticsAdapter));
        return Unit.INSTANCE;
    }
}
