package app.history.ui;

import M5.d0_2;

import androidx.lifecycle.U_2;
import androidx.lifecycle.Z_2;

import app.dao.FactorDao;
import app.gltexture.NewsBinding;
import app.sleep.entity.Report;

import reports.ReportItem;

import com.google.android.gms.internal.measurement.j1_2;

import j$.time.YearMonth;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Screen state for the report history list. Each state holder is paired with a flow built from it,
 * and eventChannel is wrapped the same way as events.
 */
public final class ReportsViewModel extends Z_2 {
    public final FactorDao reportRepository;
    public final NewsBinding recordingRepository;

    public final d0_2 reportsState;
    public final M5.K_2 reportsFlow;

    public final d0_2 deleting;
    public final M5.K_2 deletingFlow;

    public final d0_2 selectedReports;
    public final M5.K_2 selectedReportsFlow;

    public final d0_2 months;
    public final M5.K_2 monthsFlow;

    public final d0_2 loading;
    public final M5.K_2 loadingFlow;

    public final d0_2 pendingMessage;
    public final M5.K_2 pendingMessageFlow;

    public final L5.d_2 eventChannel;
    public final M5.b_2 events;
    public boolean initialized;

    public ReportsViewModel(FactorDao reportRepository, NewsBinding recordingRepository) {
        super();
        z5.h.e(reportRepository, "reportRepository");
        z5.h.e(recordingRepository, "recordingRepository");
        this.reportRepository = reportRepository;
        this.recordingRepository = recordingRepository;

        reportsState = M5.P_2.c(m5.r_2.s);
        reportsFlow = new M5.K_2(reportsState);

        deleting = M5.P_2.c(false);
        deletingFlow = new M5.K_2(deleting);

        selectedReports = M5.P_2.c(m5.q_2.s);
        selectedReportsFlow = new M5.K_2(selectedReports);

        months = M5.P_2.c(m5.q_2.s);
        monthsFlow = new M5.K_2(months);

        // loading starts true, before InitializeCoroutine has had any chance to run.
        loading = M5.P_2.c(true);
        loadingFlow = new M5.K_2(loading);

        pendingMessage = M5.P_2.c(null);
        pendingMessageFlow = new M5.K_2(pendingMessage);

        eventChannel = h4.b_2.a(0, 0, 7);
        events = new M5.b_2(eventChannel);
        initialized = true;

        // Launched last, so every state holder above is already assigned when InitializeCoroutine
        // starts.
        J5.B_2.n(U_2.h(this),
                null, 0, new InitializeCoroutine(this, null), 3);
    }

    public final void onEvent(j1_2 event) {
        if (event instanceof ActionModeCanceled) {
            deleting.m(null, Boolean.FALSE);
            selectedReports.m(null, m5.q_2.s);
        } else if (event instanceof DeleteReportsClick) {
            J5.B_2.n(U_2.h(this),
                    null, 0, new ReloadCoroutine(this, null), 3);
        } else if (event instanceof ConfirmDeleteReportsClick) {
            J5.B_2.n(U_2.h(this),
                    null, 0, new ResetStatsCoroutine(this, null), 3);
        } else if (event instanceof SelectAllClick) {
            // Replaces the whole selection with every report in reportsState's values, so anything
            // selected before is dropped.
            ArrayList items = m5.k_2.o0(((Map<?, ReportItem>) reportsState.k()).values());
            ArrayList reports = new ArrayList<>(m5.k_2.n0(items, 10));
            for (ReportItem item : (ArrayList<ReportItem>) items) {
                reports.add(item.report);
            }

            selectedReports.m(null, reports);
        } else if (event instanceof ReportClick) {
            // In delete mode a click only toggles selection. Otherwise the event is forwarded and
            // delete mode is cleared.
            if ((boolean) deleting.k()) {
                Report report = ((ReportClick) event).report;
                toggleReport(report);
            } else {
                J5.B_2.n(U_2.h(this),
                        null, 0, new EmitStateCoroutine(this, event, null), 3);
                deleting.m(null, Boolean.FALSE);
            }
        } else if (event instanceof ReportLongClick) {
            // Delete mode is switched on before toggling. Long-clicking the only selected report
            // therefore empties the list, and toggleReport switches it off again.
            deleting.m(null, Boolean.TRUE);
            Report report = ((ReportLongClick) event).report;
            toggleReport(report);
        } else if (event instanceof YearMonthClick) {
            YearMonth yearMonth = ((YearMonthClick) event).yearMonth;
            toggleMonth(yearMonth);
        } else if (event instanceof ReportStatisticClick) {
            J5.B_2.n(U_2.h(this),
                    null, 0, new EmitStateThenHideCoroutine(this, event, null), 3);
        }
    }

    // Atomically adds the month to the list, or removes it if already present.
    public final void toggleMonth(YearMonth yearMonth) {
        d0_2 state;
        Object oldList;
        List<? extends YearMonth> list;
        // Rereads the list and retries until j returns true for the list built from that same
        // read.
        do {
            state = months;
            oldList = state.k();
            list = (List<? extends YearMonth>) oldList;
        } while (!state.j(oldList, list.contains(yearMonth) ?
                m5.i_2.C0(list, yearMonth) :
                m5.i_2.E0(list, yearMonth)));
    }

    // Atomically toggles the report's selection; leaves delete mode once nothing is selected.
    public final void toggleReport(Report report) {
        d0_2 state;
        Object oldList;
        List<? extends Report> list;

        // Same retry as toggleMonth: the read and the swap repeat together until j succeeds.
        do {
            state = selectedReports;
            oldList = state.k();
            list = (List<? extends Report>) oldList;
        } while (!state.j(oldList, list.contains(report) ?
                m5.i_2.C0(list, report) :
                m5.i_2.E0(list, report)));

        // Checks the stored value after the swap. For example, deselecting the single selected
        // report leaves [] and ends delete mode.
        if (((List<? extends Report>) state.k()).isEmpty()) {
            deleting.m(null, Boolean.FALSE);
        }
    }
}
