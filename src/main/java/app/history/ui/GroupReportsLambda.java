/*
 * Groups a list of reports by the calendar month of each report's start time and publishes the
 * grouping to the view model's reportsState. Months appear in the LinkedHashMap in the order their
 * first report is met in the input, and each month's list keeps input order. After publishing, it
 * launches SumRecordingSizesCoroutine in the view model's scope. While the view model's
 * initialized flag is set, it also toggles the first month once and clears the flag. The loading
 * flag is cleared last.
 */
package app.history.ui;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModelKt;

import app.sleep.model.ReportWithNumRecordings;

import java.time.YearMonth;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GroupReportsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Report list passed to create; read once by invokeSuspend.
     */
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
        kotlin.ResultKt.throwOnFailure(obj);
        Iterable iterable = (List) this.reports;
        MutableStateFlow reportsState = this.viewModel.reportsState;
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        for (Object reportItem : iterable) {
            // The month comes only from startTime, so a report starting on 31 January and ending
            // on 1 February is grouped under January.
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
        // The map is published before the first-month lookup below, which reads it back through
        // reportsState.getValue().
        reportsState.setValue(linkedHashMap);
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SumRecordingSizesCoroutine(this.viewModel, null));
        // initialized works as a one-shot flag: only the emission that finds it set calls
        // toggleMonth, and later emissions never toggle anything.
        if (this.viewModel.initialized) {
            // The first key is the month of the first report in input order; with an empty report
            // list it is null, so nothing is toggled, but the flag is still cleared.
            YearMonth yearMonth = (YearMonth) kotlin.collections.CollectionsKt.firstOrNull(((Map) this.viewModel.reportsState.getValue()).keySet());
            if (yearMonth != null) {
                this.viewModel.toggleMonth(yearMonth);
            }
            this.viewModel.initialized = false;
        }
        // Loading is set to false only after the grouped state has been published and the
        // follow-up coroutine has been launched.
        Boolean value = Boolean.FALSE;
        MutableStateFlow loading = this.viewModel.loading;
        loading.getClass();
        loading.setValue(value);
        return Unit.INSTANCE;
    }
}
