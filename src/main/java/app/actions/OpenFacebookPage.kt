/*
 * Picks a Facebook page Intent: the app's page URI when the Facebook package is installed,
 * otherwise the web page, and sends it on intentChannel.
 */
package app.actions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.content.Intent
import android.net.Uri

internal class OpenFacebookPage(private val owner: MoreViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = owner.moreHelper.app

        // facebook page intent, app or web
        val intent = try {
            // The result is unused, so this only checks installation; a missing package throws and
            // selects the web Intent.
            context.packageManager.getApplicationInfo("com.facebook.katana", 0)
            // fb app installed
            Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/FACEBOOK_PAGE_ID"))
        } catch (e: Exception) {
            // fb not installed
            Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/samplestudio"))
        }
        owner.intentChannel.send(intent)
    }
}
