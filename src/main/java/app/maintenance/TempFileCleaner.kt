package app.maintenance

import com.briletix.sleepcenter.App
import java.io.File
import kotlinx.coroutines.CoroutineScope
import locator.ServiceLocator

/** Empties the temp folder (exports and shared videos), keeping the folder itself. */
class TempFileCleaner(private val app: App) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        File(ServiceLocator.tempPath()).listFiles()?.forEach { it.deleteRecursively() }
    }
}
