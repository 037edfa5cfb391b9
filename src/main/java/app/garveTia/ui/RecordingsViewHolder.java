/*
 * Row holder for the GarveTia list that keeps its RecordingItemBinding2 and owning
 * GarveTiaAdapter; the binding's root, cast to ConstraintLayout, becomes the holder's view.
 */
package app.garveTia.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.RecordingItemBinding2;
import app.list.BaseViewHolder;

public final class RecordingsViewHolder extends BaseViewHolder {
    public final GarveTiaAdapter owner;
    public final RecordingItemBinding2 binding;

    public RecordingsViewHolder(GarveTiaAdapter owner, RecordingItemBinding2 recordingItemBinding) {
        // The cast throws ClassCastException if the binding root is not a ConstraintLayout.
        super((ConstraintLayout) recordingItemBinding.root);
        this.owner = owner;
        this.binding = recordingItemBinding;
    }
}
