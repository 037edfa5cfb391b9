/*
 * Builds a plain-text share Intent with the app name as subject and text holding the store link,
 * then wraps it in a chooser sent on intentChannel.
 */
package app.actions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.content.Intent
import com.briletix.sleepcenter.R

internal class ShareAppChooser(private val owner: MoreViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = owner.moreHelper.app

        // content preparation
        val subject = context.getString(R.string.app_name)
        val packageName = context.packageName
        // Formats app_share_text with two arguments: the app name and the web store URL for this
        // package.
        val text = context.getString(
            R.string.app_share_text, subject,
            "https://play.google.com/store/apps/details?id=$packageName"
        )

        // share chooser intent creation
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }

        val chooserIntent = Intent.createChooser(intent, "Share with")
        chooserIntent.apply {
            // Marks the chooser to start in a new task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        owner.intentChannel.send(chooserIntent)
    }
}
