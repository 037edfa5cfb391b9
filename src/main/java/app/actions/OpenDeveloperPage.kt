/*
 * Builds a view Intent for the developer's store search, falling back to a web developer page when
 * no activity handles the market link, and sends it on intentChannel.
 */
package app.actions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

internal class OpenDeveloperPage(private val owner: MoreViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // developer page intent, web fallback
        var intent: Intent
        try {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Studio"))
            // Throwing here sends an unresolved market link into the same catch that builds the
            // web fallback.
            if (intent.resolveActivity(owner.moreHelper.app.packageManager) == null) throw ActivityNotFoundException()
        } catch (e: ActivityNotFoundException) {
            intent = Intent(
                Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")
            )
        }
        owner.intentChannel.send(intent)
    }
}
