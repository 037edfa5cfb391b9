/*
 * Row holder for the footer, keeping the O1.C_2 binding and using its t view as root.
 */
package app.torrefen.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FooterViewHolder extends y1.o0_2 {
    public final O1.C_2 binding;

    public FooterViewHolder(O1.C_2 binding) {
        super((ConstraintLayout) binding.t);
        this.binding = binding;
    }
}
