package app.garveTia.ui

import app.billing.ProductRepository
import app.dao.RecordingController
import app.dao.RecordingSender
import app.gltexture.NewsBinding
import app.settings.flow.SettingsRepository
import locator.ServiceLocator

/** The favorites screen's view model: RecordingPlayerViewModel under the name the screen uses. */
class GarveTiaViewModel(
    recordingRepository: NewsBinding,
    settingsRepository: SettingsRepository,
    purchasesRepository: ProductRepository,
    player: RecordingController,
    sender: RecordingSender,
) : RecordingPlayerViewModel(recordingRepository, settingsRepository, purchasesRepository, player, sender)

/** Builds the favorites view model from the app's container. */
object GarveTiaViewModelInitializer : () -> GarveTiaViewModel {
    override fun invoke(): GarveTiaViewModel {
        val holder = ServiceLocator.databaseHolder()
        return GarveTiaViewModel(
            holder.newsBinding, holder.settingsRepository, holder.purchasesRepository,
            holder.playbackController, holder.recordingController,
        )
    }
}
