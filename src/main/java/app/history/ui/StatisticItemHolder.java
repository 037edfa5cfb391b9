package app.history.ui;

import databinding.StatisticItemBinding;

/**
 * Keeps the statistic row binding. Its root view becomes the item view.
 */
public final class StatisticItemHolder extends BaseHolder {
    public final StatisticItemBinding binding;

    public StatisticItemHolder(StatisticItemBinding binding) {
        super(binding.root);
        z5.h.d(binding.root, "getRoot(...)");
        this.binding = binding;
    }
}
