/*
 * Turns a click on one of two row controls into a view-model event. Kind 0 sends
 * OnPlayButtonClicked with the row's current adapter position; any other kind sends the shared
 * OnLiteVersionLimitationClicked instance. Both paths drop the click when the holder has no
 * position, and both require the fragment's viewModel to be set.
 */
package app.ui.event;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingRowActionListener implements View.OnClickListener {
    // 0: play icon, otherwise: button shown on locked recordings
    public final int kind;
    public final RecordingViewHolder holder;
    public final RecordingsAdapter adapter;

    public RecordingRowActionListener(RecordingViewHolder recordingViewHolder, RecordingsAdapter recordingsAdapter, int kind) {
        this.kind = kind;
        this.holder = recordingViewHolder;
        this.adapter = recordingsAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                RecordingViewHolder holder = this.holder;
                RecordingsAdapter adapter = this.adapter;
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // The position is read at click time rather than captured at bind time, so it
                // reflects rows inserted or removed above since the bind.
                int position = holder.getBindingAdapterPosition();
                // Clicks are ignored when the position is -1, so no play event ever carries a
                // -1 position.
                if (position != -1) {
                    RecordingsViewModel reportDetailViewModel = adapter.fragment.viewModel;
                    // Throws, rather than ignoring the click, when viewModel is still
                    // uninitialized.
                    if (reportDetailViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    reportDetailViewModel.onEvent(new OnPlayButtonClicked(position));
                }
                return;
            }
            default: {
                RecordingViewHolder holder = this.holder;
                RecordingsAdapter adapter = this.adapter;
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // No position is forwarded here; the event is the same singleton for every row, so
                // only whether the holder has a position matters.
                if (holder.getBindingAdapterPosition() != -1) {
                    RecordingsViewModel reportDetailViewModel = adapter.fragment.viewModel;
                    if (reportDetailViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    reportDetailViewModel.onEvent(OnLiteVersionLimitationClicked.INSTANCE);
                }
                return;
            }
        }
    }
}
