package app.billing

import app.settings.flow.PlayNextMode

/**
 * Both settings are written before TorreFenSelected is sent.
 */
suspend fun soundsPurchaseCheck(viewModel: PurchasesViewModel) {
    val settingsRepository = viewModel.settingsRepository
    settingsRepository.setPlayNextMode(true)
    settingsRepository.setSnoringMode(PlayNextMode.SLEEPY_SOUNDS)
    viewModel.eventChannel.send(TorreFenSelected)
}
