package app.report.notes;

import app.sleep.entity.Report;

import J5.CoroutineScope;

import M5.d0_2;

import l5.Unit;

import p5.Continuation;

import r5.SuspendLambda;

import y5.Function2;

/**
 * Loads one report and hands its notes text to the view model.
 */
public final class LoadReportCoroutine extends SuspendLambda implements Function2 {

    public final NotesViewModel viewModel;
    public final long reportId;

    public LoadReportCoroutine(NotesViewModel notesViewModel, long reportId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = notesViewModel;
        this.reportId = reportId;
    }

    @Override
    public final Continuation b(Object obj, Continuation continuation) {
        return new LoadReportCoroutine(this.viewModel, this.reportId, continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        LoadReportCoroutine loadReportCoroutine = (LoadReportCoroutine) b((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.a;
        loadReportCoroutine.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object obj) {
        b3.a_2.f0(obj);
        NotesViewModel notesViewModel = this.viewModel;
        // The repository lookup runs here; the result, possibly null, is kept as currentReport.
        Report report = notesViewModel.reportRepository.getReport(this.reportId);
        notesViewModel.currentReport = report;
        String str = report != null ? report.notes : null;
        // A missing report or null notes becomes an empty string, so mutableNotes never receives
        // null here.
        if (str == null) {
            str = "";
        }
        d0_2 mutableNotes = notesViewModel.mutableNotes;
        mutableNotes.getClass();
        mutableNotes.m(null, str);
        return Unit.a;
    }
}
