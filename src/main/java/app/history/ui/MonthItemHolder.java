/*
 * Month header row holder that keeps its factor binding and exposes its adapter position.
 */
package app.history.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletix.sleepcenter.databinding.ItemFactorBinding;

public final class MonthItemHolder extends BaseViewHolder {
    public final ItemFactorBinding binding;

    public MonthItemHolder(ItemFactorBinding binding) {
        super((ConstraintLayout) binding.root);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.root, "getRoot(...)");
        this.binding = binding;
    }

    /** The row's position, as the history row click listeners read it. */
    public final int position() {
        // Returns RecyclerView.NO_POSITION while the holder is not bound or an adapter update is
        // still pending.
        return getBindingAdapterPosition();
    }
}
