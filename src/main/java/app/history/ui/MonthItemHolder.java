package app.history.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.KeyProvider;

public final class MonthItemHolder extends BaseViewHolder {
    public final KeyProvider binding;

    public MonthItemHolder(KeyProvider binding) {
        // The root is cast to ConstraintLayout, so any other root type throws here.
        super((ConstraintLayout) binding.root);
        z5.h.d(binding.root, "getRoot(...)");
        this.binding = binding;
    }
}
