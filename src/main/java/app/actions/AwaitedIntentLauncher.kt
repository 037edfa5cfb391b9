package app.actions

import android.content.Intent

internal class AwaitedIntentLauncher(private val owner: MoreViewModel) {
    suspend operator fun invoke() {
        owner.progressMutable.value = true
        // Suspends until sender delivers; the result must be an Intent.
        val awaitedIntent = owner.sender.receive() as Intent
        owner.intentChannel.send(awaitedIntent)
        owner.progressMutable.value = false
    }
}
