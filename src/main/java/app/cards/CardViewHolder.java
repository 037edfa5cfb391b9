package app.cards;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.recording.RecordingListAdapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one card row. The binding's root is cast to ConstraintLayout before it is passed up as the
 * row view.
 */
public final class CardViewHolder extends RecyclerView.ViewHolder {
  public final RecordingListAdapter owner;
  public final CardItemBinding binding;

  public CardViewHolder(RecordingListAdapter owner, CardItemBinding binding) {
    super((ConstraintLayout) binding.root);
    this.owner = owner;
    this.binding = binding;
  }
}
