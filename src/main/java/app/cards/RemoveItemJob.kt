/*
 * Moves an event's card into the saved selection and out of the available list, saving the
 * selection before publishing the list.
 */
package app.cards

suspend fun CardsViewModel.removeItem(event: CardsEvent) {
    val card = (event as RemoveItemEvent).card
    val selectedCards = settingsFlow.value.toMutableList()
    selectedCards.add(card)
    settingsRepository.saveSelectedFactors(selectedCards)
    val result = availableCards.value.toMutableList()
    result.remove(card)
    availableCards.value = result
}
