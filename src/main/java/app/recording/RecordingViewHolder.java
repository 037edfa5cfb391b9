/*
 * Holds one list row bound to a FactorItemBinding and sends clicks on its root view to a
 * ClickActionListener that gets the adapter, the code 8 and this holder.
 */
package app.recording;

import android.view.View;

import app.databinding.FactorItemBinding;

import app.garveTia.ui.ClickActionListener;

import y1.o0_2;

public final class RecordingViewHolder extends o0_2 {
    public final RecordingListAdapter owner;
    public final FactorItemBinding item;

    public RecordingViewHolder(RecordingListAdapter ownerVal, FactorItemBinding item) {
        super(item.root);
        this.owner = ownerVal;
        this.item = item;
        View root = item.root;
        root.setOnClickListener(new ClickActionListener(ownerVal, 8, this));
    }
}
