/*
 * Moves the waveform cursor of the recording row at the view model's current index to each Float
 * position the flow emits. Each emit reads the fragment's viewModel and binding afresh and finds
 * that row's view holder through the RecyclerView. The cursor is set only while the row lies in
 * the layout manager's visible range. A value of -1, or a row outside that range, clears it.
 */
package app.ui.event;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.customViews.WaveformView;
import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;

import databinding.ReportDetailBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The waveform cursor of the playing row follows the chart cursor: kind 0 of ReportEffectHandler.
 * Receives cursor positions as Floats.
 */
public final class WaveformCursorCollector implements FlowCollector {
    /**
     * Both its viewModel and its binding must be set before values arrive, or emit throws.
     */
    public final ReportDetailFragment fragment;

    public WaveformCursorCollector(ReportDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        RecordingViewHolder recordingViewHolder;
        float floatValue = ((Number) obj).floatValue();
        ReportDetailFragment reportDetailFragment = fragment;
        RecordingsViewModel reportDetailViewModel = reportDetailFragment.viewModel;
        if (reportDetailViewModel == null) {
            // viewModel is a lateinit property, so reading it before it is assigned throws here
            // instead of returning null.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        int intValue = ((Number) reportDetailViewModel.currentIndex.getValue()).intValue();
        ReportDetailBinding reportDetailBinding = reportDetailFragment.binding;
        // checkNotNull throws when the binding is null, as it is once the fragment's view is gone.
        Intrinsics.checkNotNull(reportDetailBinding);
        LinearLayoutManager linearLayoutManager = null;
        RecyclerView.LayoutManager layoutManager = reportDetailBinding.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        }
        if (linearLayoutManager != null) {
            ReportDetailBinding reportDetailBinding2 = reportDetailFragment.binding;
            Intrinsics.checkNotNull(reportDetailBinding2);
            RecyclerView.ViewHolder viewHolder = reportDetailBinding2.recyclerView.findViewHolderForAdapterPosition(intValue);
            // Without a bound holder for that position, nothing is changed for this value.
            if (viewHolder instanceof RecordingViewHolder) {
                recordingViewHolder = (RecordingViewHolder) viewHolder;
            } else {
                recordingViewHolder = null;
            }
            if (recordingViewHolder != null) {
                WaveformView waveformView = (WaveformView) recordingViewHolder.itemView.findViewById(R.id.waveformView);
                if (floatValue == -1.0f) {
                    waveformView.clearCursor();
                } else if (linearLayoutManager.findFirstVisibleItemPosition() <= intValue && linearLayoutManager.findLastVisibleItemPosition() >= intValue) {
                    waveformView.setCursorPosition(floatValue);
                } else {
                    waveformView.clearCursor();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
