/*
 * Replaces the iap export file under the locator's root path with one "key: value" line for each
 * catalog entry from the holder's ProductRepository.
 */
package app.media

import app.billing.ProductRepository
import locator.ServiceLocator
import app.dao.RecordingController
import app.dao.RecordingSender
import java.io.File

class IapExporter(
    private val holder: RecordingSender,
) {
    suspend fun invokeSuspend() {
        val path = AppUtils.joinWithDot(AppUtils.joinPath(ServiceLocator.rootPath(), "iap"), "json")
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
        val productRepository = holder.extra as ProductRepository
        val map = productRepository.collectCatalog() as Map<*, *>
        val builder = StringBuilder()
        for (entry in map.entries) {
            // Keys must be Strings and values Booleans, or the casts throw; an entry ("premium",
            // true) becomes the line "premium: true".
            builder.append((entry.key as String) + ": " + (entry.value as Boolean) + "\n")
        }
        val text = builder.toString()
        file.writeText(text)
    }
}
