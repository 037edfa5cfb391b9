/*
 * Holder for a statistic row that keeps its binding so the adapter can fill the row's views.
 */
package app.history.ui;

import com.briletix.sleepcenter.databinding.ItemStatisticBinding;

public final class StatisticItemHolder extends BaseHolder {
    public final ItemStatisticBinding binding;

    public StatisticItemHolder(ItemStatisticBinding binding) {
        super(binding.root);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.root, "getRoot(...)");
        this.binding = binding;
    }
}
