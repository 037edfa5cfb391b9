/*
 * Saves the current selectedCards list back through the settings repository.
 */
package app.cards

suspend fun CardsViewModel.refresh() {
    settingsRepository.saveSelectedFactors(selectedCards)
}
