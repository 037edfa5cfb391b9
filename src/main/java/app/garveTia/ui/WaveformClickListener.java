/*
 * Handles taps on a waveform or a month report row, with kind choosing the branch: kind 0 sends
 * RecordingClicked with a horizontal fraction for a GarveTia recording row, any other kind sends
 * ReportClick for a history report. Holder, owner and data are stored untyped and cast per kind
 * when the tap arrives. Taps where the holder reports -1 send nothing.
 */
package app.garveTia.ui;

import android.view.View;

import com.briletix.sleepcenter.customViews.WaveformView;
import com.briletix.sleepcenter.history.HistoryFragment;

import app.history.ui.MonthItemHolder;
import app.history.ui.ReportClick;
import app.history.ui.ReportsViewModel;
import app.sleep.entity.Recording;
import app.sleep.entity.Report;
import app.list.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class WaveformClickListener implements View.OnClickListener {

    /**
     * 0 expects RecordingsViewHolder, GarveTiaAdapter and a Recording; any other value expects
     * MonthItemHolder, HistoryFragment and a Report.
     */
    public final int kind;
    public final BaseViewHolder holder;
    public final Object owner;
    public final Object data;

    public WaveformClickListener(BaseViewHolder holder, Object owner, Object data, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RecordingsViewHolder this$0 = (RecordingsViewHolder) this.holder;
                GarveTiaAdapter this$1 = (GarveTiaAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$1, "this$1");
                Recording recording = (Recording) this.data;
                // Kind 0 uses bindingPosition() and passes that value on as the event's position,
                // while the other branch only tests position().
                int pos = this$0.bindingPosition();
                if (pos != -1) {
                    WaveformView it = (WaveformView) this$0.binding.waveform;
                    // normalizedX is the adapter's scrollPosition divided by the waveform view's
                    // current width, so it scales the scroll offset to that view's size.
                    float normalizedX = this$1.scrollPosition / it.getWidth();
                    // Unlike the other listeners there is no getClass step here, so a null
                    // listener fails on this read instead.
                    GarveTiaViewModel garveTiaViewModel = this$1.listener.viewModel;
                    if (garveTiaViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The event carries the recording, the bound position and the fraction to
                    // GarveTiaViewModel.handleEvent.
                    garveTiaViewModel.handleEvent(new RecordingClicked(recording, pos, normalizedX));
                    return;
                }
                return;
            default:
                MonthItemHolder this$12 = (MonthItemHolder) this.holder;
                HistoryFragment $listener = (HistoryFragment) this.owner;
                Intrinsics.checkNotNullParameter($listener, "$listener");
                Report report = (Report) this.data;
                if (this$12.position() != -1) {
                    ReportsViewModel reportsViewModel = $listener.viewModel;
                    if (reportsViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // ReportClick with the tapped report goes to the HistoryFragment's
                    // ReportsViewModel, which must already be set.
                    reportsViewModel.onEvent(new ReportClick(report));
                }
                return;
        }
    }
}
