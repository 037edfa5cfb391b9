/*
 * Holds the edit screen's card state. At construction it offers as available every HomeCardId not
 * in the repository's current selection, exposes that list as a read-only flow, and starts
 * ObserveUiJob in the view model scope. Taps, drags and drag ends come in through onEvent, which
 * either launches a job or swaps selectedCards directly. selectedCards is written by
 * ReplaceSelectedCards, which clears it and copies in a list.
 */
package app.cards;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import app.home.screen.HomeCardId;
import app.settings.flow.SettingsRepository;

import kotlinx.coroutines.flow.FlowKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import locator.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

public final class CardsViewModel extends ViewModel {
  public final StateFlow<List<HomeCardId>> availableCardsFlow;
  public final StateFlow<List<HomeCardId>> settingsFlow;
  public final MutableStateFlow<List<HomeCardId>> availableCards;
  public final ArrayList<HomeCardId> selectedCards;
  public final SettingsRepository settingsRepository;

  /** Uses the settings of the app container (EditCardsFragment makes it this way). */
  public CardsViewModel() {
    this(ServiceLocator.databaseHolder().settingsRepository);
  }

  public CardsViewModel(SettingsRepository settingsRepository) {
    Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
    this.settingsRepository = settingsRepository;
    this.settingsFlow = settingsRepository.selectedSoundsFlow;
    // Cards that are not selected yet are offered as available
    EnumEntries allCards = HomeCardId.entries;
    // Example: with entries [A, B, C, D] and a selection of [B, D], the available list is [A, C],
    // kept in entries order. This loop runs only at construction.
    ArrayList available = new ArrayList();
    Iterator iterator = allCards.iterator();
    while (iterator.hasNext()) {
      HomeCardId it = (HomeCardId) iterator.next();
      if (!((List) settingsRepository.selectedSoundsState.getValue()).contains(it)) {
        available.add(it);
      }
    }
    this.availableCards = StateFlowKt.MutableStateFlow(available);
    this.availableCardsFlow = FlowKt.asStateFlow(this.availableCards);
    // Starts empty and matches the selection only after a list has been copied into it.
    this.selectedCards = new ArrayList();
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveUiJob(this, null));
  }

  public final void onEvent(CardsEvent event) {
    // A deselect tap runs AddItemJob and a select tap runs RemoveItemJob, each in the view model
    // scope with the event passed in.
    if (event instanceof OnDeselectCardClicked) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddItemJob(this, event, null));
    } else if (event instanceof OnSelectCardClicked) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveItemJob(this, event, null));
    } else if (event instanceof OnCardMoved) {
      // Handled inline rather than in a coroutine; it repeats the swap CardReorderCallback already
      // made on the adapter list. It throws IndexOutOfBoundsException if either position lies
      // outside selectedCards.
      ArrayList cards = this.selectedCards;
      OnCardMoved onCardMoved =
          (OnCardMoved) event;
      Collections.swap(cards, onCardMoved.fromPosition, onCardMoved.toPosition);
    } else if (event instanceof OnCardsReordered) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshJob(this, null));
    }
  }
}
