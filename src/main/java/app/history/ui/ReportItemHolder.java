package app.history.ui;

import databinding.FactorItemBinding;

public final class ReportItemHolder extends BaseViewHolder {
    public final FactorItemBinding binding;

    /**
     * Keeps the report row binding. Its root view becomes the item view.
     */
    public ReportItemHolder(FactorItemBinding binding) {
        super(binding.root);
        z5.h.d(binding.root, "getRoot(...)");
        this.binding = binding;
    }
}
