/*
 * Turns a long press on a row into a view model event, with kind choosing among a GarveTia
 * recording row, a history month report row and a report-detail recording row. Holder, owner and
 * data are stored untyped and cast per kind when the press arrives. Each branch checks position()
 * against -1 before sending, yet always returns true, so the press counts as handled even when
 * nothing is sent.
 */
package app.garveTia.ui;

import android.view.View;

import com.briletix.sleepcenter.garveTia.GarveTiaFragment;
import com.briletix.sleepcenter.history.HistoryFragment;
import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

import app.history.ui.MonthItemHolder;
import app.history.ui.ReportLongClick;
import app.history.ui.ReportsViewModel;
import app.sleep.entity.Recording;
import app.sleep.entity.Report;
import app.ui.event.OnRecordingLongClicked;
import app.ui.event.RecordingViewHolder;
import app.ui.event.RecordingsAdapter;
import app.ui.event.RecordingsViewModel;
import app.list.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class RecordingLongClickListener implements View.OnLongClickListener {

    /**
     * 0 is a GarveTia row, 1 a MonthItemHolder report row, any other value a report-detail row; it
     * must agree with the runtime types of holder, owner and data.
     */
    public final int kind;
    public final BaseViewHolder holder;
    public final Object owner;
    public final Object data;

    /**
     * Parameter order is holder, owner, data, kind, the same as WaveformClickListener's
     * constructor.
     */
    public RecordingLongClickListener(BaseViewHolder holder, Object owner, Object data, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
        this.data = data;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                RecordingsViewHolder this$0 = (RecordingsViewHolder) this.holder;
                GarveTiaAdapter this$1 = (GarveTiaAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$1, "this$1");
                Recording recording = (Recording) this.data;
                if (this$0.position() != -1) {
                    GarveTiaFragment listener = this$1.listener;
                    listener.getClass();
                    GarveTiaViewModel garveTiaViewModel = listener.viewModel;
                    if (garveTiaViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // RecordingLongClicked goes to the GarveTiaViewModel held by the adapter's
                    // listener fragment.
                    garveTiaViewModel.handleEvent(new RecordingLongClicked(recording));
                }
                return true;
            case 1:
                MonthItemHolder this$02 = (MonthItemHolder) this.holder;
                // Here owner is the HistoryFragment itself rather than an adapter, and data is a
                // Report, not a Recording.
                HistoryFragment $listener = (HistoryFragment) this.owner;
                Intrinsics.checkNotNullParameter($listener, "$listener");
                Report report = (Report) this.data;
                if (this$02.position() != -1) {
                    ReportsViewModel reportsViewModel = $listener.viewModel;
                    if (reportsViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // ReportLongClick carries the pressed report to ReportsViewModel via onEvent.
                    reportsViewModel.onEvent(new ReportLongClick(report));
                }
                return true;
            default:
                RecordingViewHolder this$03 = (RecordingViewHolder) this.holder;
                RecordingsAdapter this$12 = (RecordingsAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$12, "this$1");
                Recording recording2 = (Recording) this.data;
                if (this$03.position() != -1) {
                    ReportDetailFragment reportDetailFragment = this$12.fragment;
                    // getClass dereferences the fragment, so a null one fails before viewModel is
                    // read.
                    reportDetailFragment.getClass();
                    RecordingsViewModel recordingsViewModel = reportDetailFragment.viewModel;
                    if (recordingsViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // OnRecordingLongClicked, from app.ui.event, is a different type from this
                    // package's RecordingLongClicked.
                    recordingsViewModel.onEvent(new OnRecordingLongClicked(recording2));
                }
                return true;
        }
    }
}
