/*
 * Header row holder keeping the Z1.h binding, with its a view as root.
 */
package app.torrefen.ui;

public final class TitleViewHolder extends y1.o0_2 {
    public final Z1.h binding;

    public TitleViewHolder(Z1.h binding) {
        super(binding.a);
        this.binding = binding;
    }
}
