/*
 * ViewHolder for one recording row: its item view is the binding's root layout, and it keeps the
 * binding and the owning adapter for binding and for the click listeners.
 */
package app.ui.event;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.RecordingItemBinding2;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class RecordingViewHolder extends ViewHolder {
    public final RecordingsAdapter adapter;
    public final RecordingItemBinding2 binding;

    public RecordingViewHolder(RecordingsAdapter adapter, RecordingItemBinding2 binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
