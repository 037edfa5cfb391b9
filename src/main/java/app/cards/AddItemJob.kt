/*
 * Moves an event's card out of the saved selection and back into the available list, saving the
 * selection before publishing the list.
 */
package app.cards

suspend fun CardsViewModel.addItem(event: CardsEvent) {
    val card = (event as AddItemEvent).card
    val selectedCards = settingsFlow.value.toMutableList()
    selectedCards.remove(card)
    settingsRepository.saveSelectedFactors(selectedCards)
    val result = availableCards.value.toMutableList()
    result.add(card)
    availableCards.value = result
}
