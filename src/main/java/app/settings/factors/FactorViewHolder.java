/*
 * Holds one list row's binding and hands its button a click listener built from this holder and
 * the adapter callback.
 */
package app.settings.factors;

import databinding.FactorItemBinding;

import androidx.recyclerview.widget.RecyclerView;


public final class FactorViewHolder extends RecyclerView.ViewHolder {
  public final FactorItemBinding binding;

  public FactorViewHolder(FactorsAdapter callback, FactorItemBinding binding) {
    // The binding's root view becomes this holder's item view.
    super(binding.root);
    this.binding = binding;

    // 12 selects which action the shared click listener performs
    binding.button.setOnClickListener(new DeleteFactorClickListener(
        this,
        12,
        callback
    ));
  }

}
