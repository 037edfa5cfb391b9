/*
 * Turns a long press on a report detail row into an OnRecordingLongClicked event for the captured
 * recording, sent through the adapter's fragment view model.
 */
package app.ui.event;

import android.view.View;

import app.sleep.entity.Recording;

/**
 * The report detail case of app.garveTia.ui.RecordingLongClickListener: a long press on a row
 * starts selecting with that recording.
 */
public final class RecordingLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final RecordingViewHolder holder;
    public final RecordingsAdapter owner;
    public final Recording recording;

    public RecordingLongClickListener(RecordingViewHolder holder, RecordingsAdapter owner, Recording recording, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
        this.recording = recording;
    }

    @Override
    public final boolean onLongClick(View view) {
        // A holder that is no longer bound (-1) sends no event.
        if (this.holder.getBindingAdapterPosition() != -1) {
            this.owner.fragment.viewModel.onEvent(new OnRecordingLongClicked(this.recording));
        }
        // Returning true consumes the long press even when no event was sent, so no regular click
        // follows it.
        return true;
    }
}
