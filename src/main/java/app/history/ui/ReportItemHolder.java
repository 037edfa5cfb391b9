/*
 * Expandable report row holder that keeps its binding so the adapter can fill the row's views.
 */
package app.history.ui;

import com.briletix.sleepcenter.databinding.ItemExpandableBinding;

public final class ReportItemHolder extends BaseViewHolder {
    public final ItemExpandableBinding binding;

    public ReportItemHolder(ItemExpandableBinding binding) {
        super(binding.root);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.root, "getRoot(...)");
        this.binding = binding;
    }
}
