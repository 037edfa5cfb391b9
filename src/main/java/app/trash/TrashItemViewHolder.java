/*
 * Holds one row of the trash list, keeping its adapter and view binding. The row root is passed to
 * the base holder, and the constructor sets a TrashItemClick listener on that root with this
 * holder and the adapter, so tapping anywhere on the row goes through that listener.
 */
package app.trash;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.history.ui.RecentlyDeletedAdapter;
import com.briletix.sleepcenter.databinding.ClickBinding;
import app.history.ui.BaseViewHolder;

public final class TrashItemViewHolder extends BaseViewHolder {
   public final RecentlyDeletedAdapter adapter;
   public final ClickBinding binding;

   public TrashItemViewHolder(RecentlyDeletedAdapter adapter, ClickBinding binding) {
      // The binding root is cast to ConstraintLayout, so the row layout has to use one at its
      // root.
      super((ConstraintLayout)binding.root);
      this.adapter = adapter;
      this.binding = binding;
      ((ConstraintLayout)binding.root).setOnClickListener(new TrashItemClick(this, adapter));
   }

}
