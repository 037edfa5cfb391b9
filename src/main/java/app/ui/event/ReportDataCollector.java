/*
 * A coroutine block that receives a new recordings list and, when the view model has a current
 * session, pushes that list into the fragment's adapter through a DiffUtil update and then
 * refreshes the report views for that session. If there is no current session, the list is dropped
 * and nothing changes.
 */
package app.ui.event;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;

import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.sleep.model.SessionWithEvents;

public final class ReportDataCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final ReportDetailFragment fragment;

    public ReportDataCollector(ReportDetailFragment reportDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = reportDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReportDataCollector reportDataCollector = new ReportDataCollector(this.fragment, continuation);
        reportDataCollector.items = obj;
        return reportDataCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportDataCollector) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        ReportDetailFragment reportDetailFragment = this.fragment;
        RecordingsViewModel recordingsViewModel = reportDetailFragment.viewModel;
        // viewModel is a late-initialized property; reading it before it is set raises the
        // uninitialized-property exception instead of yielding null.
        if (recordingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        SessionWithEvents sessionWithEvents = (SessionWithEvents) recordingsViewModel.currentRecording.getValue();
        if (sessionWithEvents != null) {
            RecordingsAdapter recordingsAdapter = reportDetailFragment.adapter;
            if (recordingsAdapter != null) {
                Intrinsics.checkNotNullParameter(list, "data");
                // The report is set before updates are dispatched, so any row rebound afterwards
                // uses this session's report.
                recordingsAdapter.report = sessionWithEvents.report;
                ArrayList list2 = recordingsAdapter.recordings;
                // The diff must be computed while list2 still holds the old items, because
                // RecordingDiffCallback keeps a reference to list2; clearing first would make it
                // compare against an empty list.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new RecordingDiffCallback(list2, list, 0));
                list2.clear();
                list2.addAll(list);
                // Dispatching after the list has been replaced lets the adapter report the new
                // size when RecyclerView applies the inserts, removals and moves.
                diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(recordingsAdapter));
            }
            // Runs even when the adapter is null, so the report views refresh regardless of the
            // list.
            ReportDetailFragment.setupReportData(reportDetailFragment, sessionWithEvents);
        }
        return Unit.INSTANCE;
    }
}
