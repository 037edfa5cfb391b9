/*
 * Keeps the notes text for one report as a state flow, seeded with an empty string. On
 * construction it launches LoadReportCoroutine in its viewModelScope, and that coroutine fills
 * both mutableNotes and currentReport. Observers read only the read-only notes view.
 */
package app.report.notes;

import app.dao.FactorDao;

import app.sleep.entity.Report;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class NotesViewModel extends ViewModel {

    public final FactorDao reportRepository;
    public final MutableStateFlow mutableNotes;
    public final StateFlow notes;
    /**
     * Null until the load finishes; it also stays null when getReport returns null.
     */
    public Report currentReport;

    public NotesViewModel(long reportId, FactorDao factorDao) {
        super();
        Intrinsics.checkNotNullParameter(factorDao, "reportRepository");
        this.reportRepository = factorDao;
        // Observers see "" until the load completes and replaces it.
        this.mutableNotes = StateFlowKt.MutableStateFlow("");
        this.notes = FlowKt.asStateFlow(this.mutableNotes);
        // The launch happens during construction, so loading starts as soon as the view model
        // exists and is cancelled along with viewModelScope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadReportCoroutine(this, reportId, null));
    }
}
