/*
 * Row holder for one sound, keeping the i1_2 binding and using its s view as root.
 */
package app.torrefen.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import n.i1_2;

public final class SoundViewHolder extends y1.o0_2 {
    public final i1_2 binding;

    public SoundViewHolder(i1_2 binding) {
        super((ConstraintLayout) binding.s);
        this.binding = binding;
    }
}
