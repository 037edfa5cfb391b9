/*
 * Row holder that keeps a RecordingItemBinding and hands the binding's root view to
 * BaseViewHolder.
 */
package app.garveTia.ui;

import app.databinding.RecordingItemBinding;
import app.list.BaseViewHolder;

public final class RecordingViewHolder extends BaseViewHolder {
    public final RecordingItemBinding binding;

    public RecordingViewHolder(RecordingItemBinding b) {
        super(b.root);
        this.binding = b;
    }
}
