package app.settings.factors;

import databinding.FactorItemBinding;

import reportsync.ClickCallback;

import app.garveTia.ui.ClickActionListener;

import y1.o0_2;

public final class FactorViewHolder extends o0_2 {
  public final FactorItemBinding binding;

  /**
   * The button listener is attached once, in the constructor, and receives this holder together
   * with the callback.
   */
  public FactorViewHolder(ClickCallback callback, FactorItemBinding binding) {
    super(binding.root);
    this.binding = binding;

    // 12 selects which action the shared click listener performs
    binding.button.setOnClickListener(new ClickActionListener(
        this,
        12,
        callback
    ));
  }

}
