/*
 * Copies each emitted sound selection into selectedCards, replacing its previous contents.
 */
package app.cards

import kotlinx.coroutines.flow.collectLatest

suspend fun CardsViewModel.observeUi() {
    settingsRepository.selectedSoundsFlow.collectLatest { selectedCards.clear(); selectedCards.addAll(it) }
}
