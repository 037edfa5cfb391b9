package app.cards;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dao.FactorDao;
import app.recording.RecordingListAdapter;

import y1.o0_2;

/**
 * Holds one card row. The binding's root is cast to ConstraintLayout before it is passed up as the
 * row view.
 */
public final class CardViewHolder extends o0_2 {
  public final RecordingListAdapter owner;
  public final FactorDao binding;

  public CardViewHolder(RecordingListAdapter owner, FactorDao binding) {
    super((ConstraintLayout) binding.root);
    this.owner = owner;
    this.binding = binding;
  }
}
