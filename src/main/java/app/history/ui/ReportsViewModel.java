/*
 * Holds the history screen's state in mutable state flows, and shows each one to the UI as a
 * read-only StateFlow: reports grouped by year-month, delete mode, the selected reports, a toggled
 * month list, a loading flag and a storage-size message. onEvent takes the UI events and either
 * updates these flows directly or launches a coroutine in the view model scope. The two toggle
 * helpers edit lists in compare-and-set retry loops, so concurrent updates are not lost. One-off
 * events go through a rendezvous channel that is read as a flow.
 */
package app.history.ui;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import app.dao.FactorDao;
import app.gltexture.NewsBinding;
import app.sleep.entity.Report;

import app.dao.ReportItem;
import app.sleep.model.ReportWithNumRecordings;

import history.HistoryEvent;

import java.time.YearMonth;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ReportsViewModel extends ViewModel {
    public final FactorDao reportRepository;
    public final NewsBinding recordingRepository;

    /**
     * Starts as an empty map; each key's list holds that month's reports together with their
     * recording counts.
     */
    public final MutableStateFlow<Map<YearMonth, List<ReportWithNumRecordings>>> reportsState;
    public final StateFlow<Map<YearMonth, List<ReportWithNumRecordings>>> reportsFlow;

    /**
     * True while delete mode is on; ReportClick, ReportLongClick and toggleReport read or reset
     * it.
     */
    public final MutableStateFlow<Boolean> deleting;
    public final StateFlow<Boolean> deletingFlow;

    public final MutableStateFlow<List<Report>> selectedReports;
    public final StateFlow<List<Report>> selectedReportsFlow;

    public final MutableStateFlow<List<YearMonth>> months;
    public final StateFlow<List<YearMonth>> monthsFlow;

    /**
     * Starts true; onEvent never changes it.
     */
    public final MutableStateFlow<Boolean> loading;
    public final StateFlow<Boolean> loadingFlow;

    /**
     * Starts null until a StorageSize is written through this flow or through its storageSize
     * alias.
     */
    public final MutableStateFlow<StorageSize> pendingMessage;
    public final StateFlow<StorageSize> pendingMessageFlow;
    /** The name SumRecordingSizesCoroutine writes pendingMessage by. */
    public final MutableStateFlow<StorageSize> storageSize;

    /**
     * Capacity 0 with SUSPEND makes this a rendezvous channel: a send waits until a collector of
     * events takes the value, and receiveAsFlow hands each event to only one collector.
     */
    public final Channel<HistoryEvent> eventChannel;
    public final Flow<HistoryEvent> events;
    public boolean initialized;

    public ReportsViewModel(FactorDao reportRepository, NewsBinding recordingRepository) {
        super();
        Intrinsics.checkNotNullParameter(reportRepository, "reportRepository");
        Intrinsics.checkNotNullParameter(recordingRepository, "recordingRepository");
        this.reportRepository = reportRepository;
        this.recordingRepository = recordingRepository;

        reportsState = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        reportsFlow = FlowKt.asStateFlow(reportsState);

        deleting = StateFlowKt.MutableStateFlow(false);
        deletingFlow = FlowKt.asStateFlow(deleting);

        selectedReports = StateFlowKt.MutableStateFlow((List) CollectionsKt.emptyList());
        selectedReportsFlow = FlowKt.asStateFlow(selectedReports);

        months = StateFlowKt.MutableStateFlow((List) CollectionsKt.emptyList());
        monthsFlow = FlowKt.asStateFlow(months);

        loading = StateFlowKt.MutableStateFlow(true);
        loadingFlow = FlowKt.asStateFlow(loading);

        pendingMessage = StateFlowKt.MutableStateFlow(null);
        pendingMessageFlow = FlowKt.asStateFlow(pendingMessage);
        // Same object as pendingMessage, so a write through either name reaches
        // pendingMessageFlow.
        storageSize = pendingMessage;

        eventChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        events = FlowKt.receiveAsFlow(eventChannel);
        initialized = true;

        // Launched last, once every flow and the channel exist, so the coroutine can use them from
        // its first step.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitializeCoroutine(this, null));
    }

    public final void onEvent(HistoryEvent event) {
        if (event instanceof ActionModeCanceled) {
            // Leaves delete mode and empties the selection in one step, whatever was selected
            // before.
            deleting.setValue(Boolean.FALSE);
            selectedReports.setValue(CollectionsKt.emptyList());
        } else if (event instanceof DeleteReportsClick) {
            // Only starts the coroutine; onEvent returns at once and does not wait for it to
            // finish.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadCoroutine(this, null));
        } else if (event instanceof ConfirmDeleteReportsClick) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetStatsCoroutine(this, null));
        } else if (event instanceof SelectAllClick) {
            // Flattens the lists of all months into one list and keeps each item's report, so
            // every loaded report becomes selected; delete mode is left as it is. Example: months
            // with 2 and 3 items give a selection of 5.
            ArrayList items = (ArrayList) CollectionsKt.flatten(reportsState.getValue().values());
            // Presizes the result to the flattened size; the default of 10 applies only to
            // iterables that are not collections.
            ArrayList reports = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (ReportItem item : (ArrayList<ReportItem>) items) {
                reports.add(item.report);
            }

            selectedReports.setValue(reports);
        } else if (event instanceof ReportClick) {
            // In delete mode a tap changes the selection; outside it, the event itself is passed
            // to the launched coroutine.
            if ((boolean) deleting.getValue()) {
                Report report = ((ReportClick) event).report;
                toggleReport(report);
            } else {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitStateCoroutine(this, event, null));
                deleting.setValue(Boolean.FALSE);
            }
        } else if (event instanceof ReportLongClick) {
            // A long press always turns delete mode on first; if the toggle then empties the
            // selection, toggleReport turns it off again. Example: long-pressing the only selected
            // report leaves an empty list and deleting false.
            deleting.setValue(Boolean.TRUE);
            Report report = ((ReportLongClick) event).report;
            toggleReport(report);
        } else if (event instanceof YearMonthClick) {
            // Month taps toggle the month list whether or not delete mode is on.
            YearMonth yearMonth = ((YearMonthClick) event).yearMonth;
            toggleMonth(yearMonth);
        } else if (event instanceof ReportStatisticClick) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitStateThenHideCoroutine(this, event, null));
        }
    }

    // Atomically adds the month to the list, or removes it if already present.
    public final void toggleMonth(YearMonth yearMonth) {
        MutableStateFlow state;
        Object oldList;
        List<? extends YearMonth> list;
        // Retries when another writer changed months between getValue and compareAndSet; each try
        // rebuilds the new list from the value it just read. Example: toggling B in [A, B] gives
        // [A], and toggling C gives [A, B, C].
        do {
            state = months;
            oldList = state.getValue();
            list = (List<? extends YearMonth>) oldList;
        } while (!state.compareAndSet(oldList, list.contains(yearMonth) ?
                CollectionsKt.minus(list, yearMonth) :
                CollectionsKt.plus(list, yearMonth)));
    }

    // Atomically toggles the report's selection; leaves delete mode once nothing is selected.
    public final void toggleReport(Report report) {
        MutableStateFlow state;
        Object oldList;
        List<? extends Report> list;

        // Same retry loop as toggleMonth; minus drops only the first equal report, and plus
        // appends at the end.
        do {
            state = selectedReports;
            oldList = state.getValue();
            list = (List<? extends Report>) oldList;
        } while (!state.compareAndSet(oldList, list.contains(report) ?
                CollectionsKt.minus(list, report) :
                CollectionsKt.plus(list, report)));

        // Once the selection is empty, delete mode ends; a non-empty selection never turns delete
        // mode on here.
        if (((List<? extends Report>) state.getValue()).isEmpty()) {
            deleting.setValue(Boolean.FALSE);
        }
    }
}
