package app.trash;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.garveTia.ui.ClickActionListener;
import app.history.ui.RecentlyDeletedAdapter;
import app.promo.PromoBinding;
import app.ui.adapter.BaseViewHolder;

public final class TrashItemViewHolder extends BaseViewHolder {
   public final RecentlyDeletedAdapter adapter;
   public final PromoBinding binding;

   public TrashItemViewHolder(RecentlyDeletedAdapter adapter, PromoBinding binding) {
      // Both the holder view and the click target are the binding root cast to ConstraintLayout.
      // Any other root type throws ClassCastException here.
      super((ConstraintLayout)binding.root);
      this.adapter = adapter;
      this.binding = binding;
      ((ConstraintLayout)binding.root).setOnClickListener(new ClickActionListener(this, 10, adapter));
   }

}
