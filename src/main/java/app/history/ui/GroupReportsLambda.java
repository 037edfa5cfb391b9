package app.history.ui;

import M5.StateFlowImpl;

import androidx.lifecycle.U_2;

import app.sleep.model.ReportWithNumRecordings;

import j$.time.YearMonth;

import l5.Unit;
import p5.Continuation;
import r5.SuspendLambda;
import y5.Function2;
import z5.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups reports by the month of their startTime and publishes the map to reportsState.
 */
public final class GroupReportsLambda extends SuspendLambda implements Function2 {
    public Object reports;
    public final ReportsViewModel viewModel;

    public GroupReportsLambda(ReportsViewModel reportsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = reportsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GroupReportsLambda groupReportsLambda = new GroupReportsLambda(this.viewModel, continuation);
        groupReportsLambda.reports = obj;
        return groupReportsLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((GroupReportsLambda) create((List) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b3.a_2.f0(obj);
        Iterable iterable = (List) this.reports;
        StateFlowImpl reportsState = this.viewModel.reportsState;
        // LinkedHashMap keeps months in the order in which each first appears in the input list.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        for (Object reportItem : iterable) {
            YearMonth from = YearMonth.from(((ReportWithNumRecordings) reportItem).report.startTime);
            Intrinsics.checkNotNullExpressionValue(from, "from(...)");
            Object monthReports = linkedHashMap.get(from);
            if (monthReports == null) {
                monthReports = new ArrayList<>();
                linkedHashMap.put(from, monthReports);
            }
            ((List) monthReports).add(reportItem);
        }
        reportsState.getClass();
        reportsState.updateState(null, linkedHashMap);
        // Launches SumRecordingSizesCoroutine on a scope obtained from the view model after every
        // grouping.
        J5.B_2.n(U_2.h(this.viewModel), null, 0, new SumRecordingSizesCoroutine(this.viewModel, null), 3);
        // While initialized is set, the first grouping toggles the month taken from the keys, if
        // there is one. It then clears the flag, so later emissions leave months alone.
        if (this.viewModel.initialized) {
            YearMonth yearMonth = (YearMonth) m5.i_2.v0(((Map) this.viewModel.reportsState.getValue()).keySet());
            if (yearMonth != null) {
                this.viewModel.toggleMonth(yearMonth);
            }
            this.viewModel.initialized = false;
        }
        // Loading is cleared only after the grouped state has been published.
        Boolean value = Boolean.FALSE;
        StateFlowImpl loading = this.viewModel.loading;
        loading.getClass();
        loading.updateState(null, value);
        return Unit.INSTANCE;
    }
}
