package app.billing

import app.settings.flow.PlayNextMode

/**
 * Both settings are written before NoOpActionW (back to Home) is sent.
 */
suspend fun soundsPurchaseCheck(viewModel: PurchasesViewModel) {
    val settingsRepository = viewModel.settingsRepository
    settingsRepository.setPlayNextMode(true)
    settingsRepository.savePlayNextMode(PlayNextMode.SLEEPY_SOUNDS)
    viewModel.eventChannel.send(NoOpActionW.INSTANCE)
}
