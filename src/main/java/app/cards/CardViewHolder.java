/*
 * Row holder for a card list that keeps the adapter that made it and the row binding. The
 * binding's root must be a ConstraintLayout, because it is cast before being passed to the base
 * class.
 */
package app.cards;

import androidx.constraintlayout.widget.ConstraintLayout;


import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
  public final CardListAdapter owner;
  public final CardItemBinding binding;

  public CardViewHolder(CardListAdapter owner, CardItemBinding binding) {
    super((ConstraintLayout) binding.root);
    this.owner = owner;
    this.binding = binding;
  }
}
