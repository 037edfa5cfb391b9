package app.cards;

import J5.B_2;

import M5.K_2;
import M5.P_2;
import M5.d0_2;

import androidx.lifecycle.U_2;
import androidx.lifecycle.ViewModel;

import app.home.screen.HomeCardId;
import app.settings.flow.SettingsRepository;

import com.google.android.gms.internal.measurement.j1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import m5.c_2;

import z5.h;

/**
 * Holds the edit-cards state. Available cards are kept as a state flow, and the selected order as
 * a plain list that drag events edit directly.
 */
public final class CardsViewModel extends ViewModel {
  public final K_2 availableCardsFlow;
  public final K_2 settingsFlow;
  public final d0_2 availableCards;
  public final ArrayList selectedCards;
  public final SettingsRepository settingsRepository;

  public CardsViewModel(SettingsRepository settingsRepository) {
    h.e(settingsRepository, "settingsRepository");
    this.settingsRepository = settingsRepository;
    this.settingsFlow = settingsRepository.selectedSoundsFlow;
    // Cards that are not selected yet are offered as available
    c_2 allCards = HomeCardId.entries;
    ArrayList available = new ArrayList();
    Iterator iterator = allCards.iterator();
    while (iterator.hasNext()) {
      HomeCardId it = (HomeCardId) iterator.next();
      // The selected state is read at construction, and available cards keep the order of
      // HomeCardId.entries.
      if (!((List) settingsRepository.selectedSoundsState.k()).contains(it)) {
        available.add(it);
      }
    }
    this.availableCards = P_2.c(available);
    this.availableCardsFlow = new K_2(this.availableCards);
    this.selectedCards = new ArrayList();
    B_2.n(U_2.h(this), null, 0, new ObserveUiJob(this, null), 3);
  }

  /**
   * Deselect adds and select removes, each in a launched coroutine. A move is applied at once as a
   * swap, a reorder launches a refresh, and other event types are ignored.
   */
  public final void onEvent(j1_2 event) {
    if (event instanceof OnDeselectCardClicked) {
      B_2.n(U_2.h(this), null, 0, new AddItemJob(this, event, null), 3);
    } else if (event instanceof OnSelectCardClicked) {
      B_2.n(U_2.h(this), null, 0, new RemoveItemJob(this, event, null), 3);
    } else if (event instanceof OnCardMoved) {
      ArrayList cards = this.selectedCards;
      OnCardMoved onCardMoved =
          (OnCardMoved) event;
      // Positions outside the list throw IndexOutOfBoundsException here.
      Collections.swap(cards, onCardMoved.fromPosition, onCardMoved.toPosition);
    } else if (event instanceof OnCardsReordered) {
      B_2.n(U_2.h(this), null, 0, new RefreshJob(this, null), 3);
    }
  }
}
