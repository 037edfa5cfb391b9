/*
 * Loads one report by id for a NotesViewModel and publishes its notes text into that view model's
 * state flow. The view model launches it once from its constructor. invokeSuspend first runs with
 * label 0 to start the repository lookup; if the lookup suspends, it runs again later with the
 * result as its argument. The loaded report is stored on the view model, and the notes become an
 * empty string when the report or its notes are null.
 */
package app.report.notes;

import app.sleep.entity.Report;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class LoadReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NotesViewModel viewModel;
    public final long reportId;
    /**
     * Step counter: 0 before the lookup is requested, 1 afterwards, so a resumed call goes
     * straight to handling the result instead of querying again.
     */
    public int label;

    public LoadReportCoroutine(NotesViewModel notesViewModel, long reportId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = notesViewModel;
        this.reportId = reportId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance carrying the same view model and id; the scope argument
        // is not kept.
        return new LoadReportCoroutine(this.viewModel, this.reportId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadReportCoroutine loadReportCoroutine = (LoadReportCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadReportCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure delivered on resumption, such as an exception thrown by getReport, is rethrown
        // here before any state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        NotesViewModel notesViewModel = this.viewModel;
        // The repository lookup runs here; the result, possibly null, is kept as currentReport.
        // getReport suspends: the first run starts it, the resumed run receives its result as obj.
        if (this.label == 0) {
            this.label = 1;
            obj = notesViewModel.reportRepository.getReport(this.reportId, this);
            if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return obj;
            }
        }
        Report report = (Report) obj;
        notesViewModel.currentReport = report;
        String str = report != null ? report.notes : null;
        // A null report and a report with null notes both publish ""; any other text, including an
        // empty one, is published as is.
        if (str == null) {
            str = "";
        }
        MutableStateFlow mutableNotes = notesViewModel.mutableNotes;
        mutableNotes.getClass();
        mutableNotes.setValue(str);
        return Unit.INSTANCE;
    }
}
