/*
 * Click listener for one bound recording row that turns a tap into a view-model event. It reads
 * the holder's current adapter position, then reaches the view model through the adapter's
 * fragment. Kind 0 sends OnFavoriteButtonClicked; any other kind sends OnRecordingClicked with the
 * position and the tap's horizontal fraction across the waveform.
 */
package app.ui.event;

import android.view.View;

import app.sleep.entity.Recording;

import com.briletix.sleepcenter.customViews.WaveformView;
import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingIconClickListener implements View.OnClickListener {
    // 0: favorite icon, otherwise: recording row
    public final int kind;
    public final RecordingViewHolder holder;
    public final RecordingsAdapter adapter;
    public final Recording recording;

    public RecordingIconClickListener(RecordingViewHolder recordingViewHolder, RecordingsAdapter recordingsAdapter, Recording recording, int kind) {
        this.kind = kind;
        this.holder = recordingViewHolder;
        this.adapter = recordingsAdapter;
        this.recording = recording;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                RecordingViewHolder holder = this.holder;
                RecordingsAdapter adapter = this.adapter;
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                Recording recording = this.recording;
                // If the position is -1, the click is dropped and no event is sent.
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    ReportDetailFragment reportDetailFragment = adapter.fragment;
                    reportDetailFragment.getClass();
                    RecordingsViewModel reportDetailViewModel = reportDetailFragment.viewModel;
                    // viewModel is read at click time; if the fragment has not set it yet, the
                    // click throws an uninitialized-property exception instead of being ignored.
                    if (reportDetailViewModel != null) {
                        reportDetailViewModel.onEvent(new OnFavoriteButtonClicked(recording));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            default:
                RecordingViewHolder holder2 = this.holder;
                RecordingsAdapter adapter2 = this.adapter;
                Intrinsics.checkNotNullParameter(adapter2, "this$1");
                Recording recording2 = this.recording;
                // Unlike the favorite branch, the position goes into the event, and it is read
                // now, so the view model gets where the row sits at click time, not at bind time.
                int position2 = holder2.getBindingAdapterPosition();
                if (position2 != -1) {
                    // Converts adapter.touchX into a fraction of the waveform's width: 150 over a
                    // width of 600 gives 0.25. A zero width makes the float division return
                    // Infinity, or NaN when touchX is also 0.
                    float width = adapter2.touchX / ((WaveformView) holder2.binding.waveform).getWidth();
                    RecordingsViewModel reportDetailViewModel2 = adapter2.fragment.viewModel;
                    if (reportDetailViewModel2 != null) {
                        reportDetailViewModel2.onEvent(new OnRecordingClicked(recording2, position2, width));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
        }
    }
}
