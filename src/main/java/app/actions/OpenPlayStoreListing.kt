/*
 * Sends an Intent that views this app's own store listing, using the market scheme when something
 * can handle it and the web listing otherwise.
 */
package app.actions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

internal class OpenPlayStoreListing(private val owner: MoreViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The app's own package name fills the id in both URIs.
        val packageName = owner.moreHelper.app.packageName

        // store listing intent, web fallback
        val intent = try {
            Intent(
                Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")
            ).also {
                // A missing resolving activity is treated like ActivityNotFoundException, so the
                // catch supplies the web Intent.
                if (it.resolveActivity(owner.moreHelper.app.packageManager) == null) throw ActivityNotFoundException()
            }
        } catch (e: ActivityNotFoundException) {
            Intent(
                Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
        }
        owner.intentChannel.send(intent)
    }
}
