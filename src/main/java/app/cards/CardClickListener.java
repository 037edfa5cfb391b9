/*
 * Turns a tap on a card row into an event for the edit screen's CardsViewModel: kind 0 sends
 * OnDeselectCardClicked for the row's card, and any other kind sends OnSelectCardClicked. The view
 * model is reached through the owner adapter's selectedRecording field. That field must hold an
 * EditCardsFragment whose viewModel is already set.
 */
package app.cards;

import android.view.View;

import app.home.screen.HomeCardId;

import com.briletix.sleepcenter.home.editCards.EditCardsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CardClickListener implements View.OnClickListener {
  public final int kind;
  public final CardListAdapter owner;
  public final HomeCardId card;

  public CardClickListener(CardListAdapter owner, HomeCardId card, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.card = card;
  }

  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        CardListAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        HomeCardId card = this.card;
        // The cast throws ClassCastException if selectedRecording holds any other type, and
        // getClass() throws NullPointerException when it is null.
        EditCardsFragment editCardsFragment = (EditCardsFragment) owner.selectedRecording;
        editCardsFragment.getClass();
        CardsViewModel viewModel = editCardsFragment.viewModel;
        // A null viewModel means the fragment has not set it yet, and Kotlin's helper then throws
        // UninitializedPropertyAccessException naming the field.
        if (viewModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          throw null;
        }
        viewModel.onEvent(new OnDeselectCardClicked(card));
        return;
      default:
        CardListAdapter owner2 = this.owner;
        Intrinsics.checkNotNullParameter(owner2, "this$0");
        HomeCardId card2 = this.card;
        EditCardsFragment editCardsFragment2 = (EditCardsFragment) owner2.selectedRecording;
        editCardsFragment2.getClass();
        CardsViewModel viewModel2 = editCardsFragment2.viewModel;
        if (viewModel2 != null) {
          viewModel2.onEvent(new OnSelectCardClicked(card2));
          return;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          throw null;
        }
    }
  }
}
