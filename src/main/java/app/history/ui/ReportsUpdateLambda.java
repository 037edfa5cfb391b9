/*
 * Renders a collected month-to-reports map into the fragment's history list and its statistics
 * block. An empty map hides the list, shows the empty view and returns. Otherwise, months that are
 * no longer present lose their adapter from selectedItems, adapters and the ConcatAdapter. Each
 * month in the map reuses or creates an adapter whose items become a header followed by one row
 * per report, applied through a DiffUtil diff. Statistics are then computed from the view model's
 * reportsState rather than from the emitted map, and diffed into statisticsAdapter.
 */
package app.history.ui;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HistoryBinding;
import app.garveTia.ui.RecordingDiffCallback;
import app.media.AppUtils;
import app.sleep.entity.Report;
import app.sleep.model.ReportWithNumRecordings;
import app.util.ReportExtensions;

import androidx.recyclerview.widget.ConcatAdapter;

import com.briletix.sleepcenter.history.HistoryFragment;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import time.DurationUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DiffUtil.DiffResult;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.time.YearMonth;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class ReportsUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Emitted map passed to create; keys are YearMonth values and each value is a list of
     * ReportWithNumRecordings.
     */
    public Object reportsByMonth;
    public final HistoryFragment fragment;

    /** The collector HistoryFragment hands to collectFlowInLifecycle. */
    public ReportsUpdateLambda(HistoryFragment historyFragment) {
        this(historyFragment, null);
    }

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
        kotlin.ResultKt.throwOnFailure(obj);
        Map map = (Map) this.reportsByMonth;
        // The early return leaves existing month adapters and statistics exactly as they were.
        if (map.isEmpty()) {
            HistoryBinding binding = this.fragment.binding;
            // binding must be non-null when an emission arrives; otherwise checkNotNull throws.
            Intrinsics.checkNotNull(binding);
            AppUtils.hide((RecyclerView) binding.recyclerView);
            HistoryBinding binding2 = this.fragment.binding;
            Intrinsics.checkNotNull(binding2);
            AppUtils.show((TextView) binding2.emptyView);
            return Unit.INSTANCE;
        }
        HistoryBinding binding3 = this.fragment.binding;
        Intrinsics.checkNotNull(binding3);
        AppUtils.show((RecyclerView) binding3.recyclerView);
        HistoryBinding binding4 = this.fragment.binding;
        Intrinsics.checkNotNull(binding4);
        AppUtils.hide((TextView) binding4.emptyView);
        LinkedHashMap selectedItems = this.fragment.selectedItems;
        // The key sets are copied, so removing entries from selectedItems below cannot disturb the
        // iteration.
        Set currentMonths = CollectionsKt.toSet(selectedItems.keySet());
        Collection newMonths = CollectionsKt.toSet(map.keySet());
        Iterable removedMonths;
        if (newMonths.isEmpty()) {
            removedMonths = CollectionsKt.toSet(currentMonths);
        } else {
            // Collects the current months that are absent from the new map; for example, current
            // {Jan, Feb} and new {Feb, Mar} give {Jan}.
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
            // adapters is assigned on every pass, including the last one, so it is ready for the
            // insertion loop below.
            adapters = this.fragment.adapters;
            if (!hasNext) {
                break;
            }
            // remove returns null for a month that had no adapter, and in that case nothing else
            // is touched.
            HistoryAdapter historyAdapter = (HistoryAdapter) selectedItems.remove((YearMonth) it3.next());
            if (historyAdapter != null) {
                adapters.remove(historyAdapter);
                ConcatAdapter concatAdapter = this.fragment.concatAdapter;
                // concatAdapter must be set up before the first non-empty emission; otherwise this
                // throws.
                if (concatAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("concatAdapter");
                    throw null;
                }
                // Detaches the month's adapter from the concat adapter
                concatAdapter.removeAdapter(historyAdapter);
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
                // A new month's adapter goes just before the last element in both adapters and the
                // ConcatAdapter, so whatever adapter is last stays last. For example, [A, B, Z]
                // plus a new month M becomes [A, B, M, Z]. An empty adapters list would make the
                // index -1.
                adapters.add(adapters.size() - 1, existing);
                ConcatAdapter concatAdapter2 = this.fragment.concatAdapter;
                if (concatAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("concatAdapter");
                    throw null;
                }
                // Inserts the month's adapter before the last adapter of the concat adapter
                List currentAdapters = concatAdapter2.getAdapters();
                concatAdapter2.addAdapter(Collections.unmodifiableList(currentAdapters).size() - 1, newAdapter);
                selectedItems.put(yearMonth, existing);
            }
            HistoryAdapter historyAdapter2 = (HistoryAdapter) existing;
            // The header is always at position 0 and report rows follow in list order, which
            // matches the 1 to size-1 row range used for expanding, collapsing and selection.
            ArrayList newItems = CollectionsKt.arrayListOf(new ListItem[]{new HeaderItem(yearMonth)});
            ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ReportWithNumRecordings reportWithNumRecordings : (Iterable<ReportWithNumRecordings>) iterable) {
                arrayList2.add(new ReportItem(reportWithNumRecordings));
            }
            newItems.addAll(arrayList2);
            ArrayList items = historyAdapter2.items;
            boolean expanded = historyAdapter2.expanded;
            // The diff is computed against the old items before they are replaced. The list is
            // then cleared and refilled before dispatch, so the adapter already holds the new rows
            // when it is notified; the adapter's expanded flag is passed to the callback.
            DiffResult calculateDiff = DiffUtil.calculateDiff(new ReportDiffCallback(items, newItems, expanded));
            items.clear();
            items.addAll(newItems);
            calculateDiff.dispatchUpdatesTo(new AdapterListUpdateCallback(historyAdapter2));
        }
        ReportsViewModel reportsViewModel = this.fragment.viewModel;
        // viewModel must be assigned by the time of the first non-empty emission.
        if (reportsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The running total starts at zero, and each report's duration is added to it in the loop.
        long duration = DurationKt.toDuration(0, DurationUnit.SECONDS);
        // All months are flattened in map order, and the Report is taken out of each wrapper; the
        // statistics therefore cover every report held in reportsState.
        ArrayList values = (ArrayList) CollectionsKt.flatten(reportsViewModel.reportsState.getValue().values());
        ArrayList reports = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
        for (ReportWithNumRecordings reportWithNumRecordings : (ArrayList<ReportWithNumRecordings>) values) {
            reports.add(reportWithNumRecordings.report);
        }
        Report shortest = null;
        Report longest = null;
        Report leastSnoring = null;
        Report mostSnoring = null;
        for (Report report : (ArrayList<Report>) reports) {
            duration = DurationUtils.plus(duration, ReportExtensions.getDuration(report));
            // The strict comparisons keep the earliest of tied reports, for both shortest and
            // longest.
            if (shortest == null || DurationUtils.compare(ReportExtensions.getDuration(shortest), ReportExtensions.getDuration(report)) > 0) {
                shortest = report;
            }
            if (longest == null || DurationUtils.compare(ReportExtensions.getDuration(longest), ReportExtensions.getDuration(report)) < 0) {
                longest = report;
            }
            long snoringTimeMillis = report.snoringTimeMillis;
            if (leastSnoring != null) {
                DurationUnit unit = DurationUnit.MILLISECONDS;
                // Snoring times are compared as millisecond durations; a strict greater-than keeps
                // the first report among ties for least snoring.
                if (DurationUtils.compare(DurationKt.toDuration(leastSnoring.snoringTimeMillis, unit), DurationKt.toDuration(snoringTimeMillis, unit)) > 0) {
                    leastSnoring = report;
                }
            } else {
                leastSnoring = report;
            }
            if (mostSnoring != null) {
                DurationUnit unit = DurationUnit.MILLISECONDS;
                // For most snoring, an equal or larger earlier value is kept: with snoring times
                // of 10, 30 and 30 minutes, the second report wins.
                if (DurationUtils.compare(DurationKt.toDuration(mostSnoring.snoringTimeMillis, unit), DurationKt.toDuration(snoringTimeMillis, unit)) >= 0) {
                    continue;
                }
            }
            mostSnoring = report;
        }
        // Divides the total duration by the number of reports to get the average
        if (!reports.isEmpty()) {
            // For example, 3 reports totalling 24 hours give an average of 8 hours.
            int size = reports.size();
            if (size == 0) {
                if (duration > 0L) {
                    duration = Durations.infinite();
                } else {
                    if (!Durations.isNegative(duration)) {
                        throw new IllegalArgumentException("Dividing zero duration by zero yields an undefined result.");
                    }
                    duration = Durations.negativeInfinite();
                }
            } else if (((int) duration & 1) == 0) {
                duration = Durations.ofNanoseconds((duration >> 1) / size);
            } else if (Durations.isInfinite(duration)) {
                // An infinite total keeps its infinity, multiplied only by the sign of size.
                duration = Durations.times(size < 0 ? -1 : size > 0 ? 1 : 0, duration);
            } else {
                // Millisecond path: result is the whole-millisecond quotient, and the remainder is
                // turned into nanoseconds. For example, 10 ms over 4 reports gives 2*1,000,000 +
                // 2*1,000,000/4 = 2,500,000 ns.
                long millis = duration >> 1;
                long scale = size;
                long result = millis / scale;
                long upperBound = 4611686018426L;
                // Each value modulo 1 is 0, so these steps leave upperBound at 4611686018426.
                if (-4611686018426L < 4611686018426L) {
                    long l6 = 4611686018426L % 1L;
                    long l7 = l6 < 0L ? l6 + 1L : l6;
                    long l8 = -4611686018426L % 1L;
                    long l9 = (l7 - (l8 < 0L ? l8 + 1L : l8)) % 1L;
                    upperBound = 4611686018426L - (l9 < 0L ? l9 + 1L : l9);
                }
                // A quotient within ±4611686018426 ms is stored in nanoseconds with the remainder
                // included; a larger one stays in whole milliseconds and drops the remainder.
                if ((-4611686018426L <= result && result <= upperBound ? 1 : 0) != 0) {
                    long nanosPerMilli = 1000000;
                    duration = Durations.ofNanoseconds(result * nanosPerMilli + (millis - result * scale) * nanosPerMilli / scale);
                } else {
                    duration = Durations.ofMilliseconds(result);
                }
            }
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        // Keys are string resource ids that are turned into labels below, and insertion order
        // fixes the order of the rows. The count is an Integer, the average is a boxed Duration,
        // and the four extremes are each a Report, or null when there are no reports.
        linkedHashMap.put(2131886443, reports.size());
        Object averageDuration = Durations.box(duration);
        linkedHashMap.put(2131886127, averageDuration);
        linkedHashMap.put(2131886524, shortest);
        linkedHashMap.put(2131886284, longest);
        linkedHashMap.put(2131886525, leastSnoring);
        linkedHashMap.put(2131886285, mostSnoring);
        ArrayList arrayList5 = new ArrayList<>();
        // HistoryHeader always comes first, followed by one Statistic per map entry, so the list
        // always holds 7 rows.
        arrayList5.add(HistoryHeader.INSTANCE);
        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            int intValue = ((Number) entry2.getKey()).intValue();
            Object value = entry2.getValue();
            String string = this.fragment.getString(intValue);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // Each Statistic pairs the raw value with its resolved label string.
            arrayList5.add(new Statistic(value, string));
        }
        RecentlyDeletedAdapter statisticsAdapter = this.fragment.statisticsAdapter;
        if (statisticsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statisticsAdapter");
            throw null;
        }
        ArrayList list6 = statisticsAdapter.items;
        // Uses the same order as the month adapters: diff against the old rows, replace the list,
        // then dispatch to the adapter.
        DiffResult calculateDiff2 = DiffUtil.calculateDiff(new RecordingDiffCallback(list6, arrayList5, 1));
        list6.clear();
        list6.addAll(arrayList5);
        calculateDiff2.dispatchUpdatesTo(new AdapterListUpdateCallback(statisticsAdapter));
        return Unit.INSTANCE;
    }
}
