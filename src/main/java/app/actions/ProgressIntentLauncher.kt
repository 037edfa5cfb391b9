package app.actions

import android.content.Intent

internal class ProgressIntentLauncher(private val owner: FaqViewModel) {
    suspend operator fun invoke() {
        // The progress flag stays set while this suspends waiting for sender.
        owner.progressMutable.value = true
        // Fails with ClassCastException if sender delivers anything other than an Intent.
        val awaitedIntent = owner.sender.receive() as Intent
        owner.actionChannel.send(AddItemEvent(awaitedIntent))
        owner.progressMutable.value = false
    }
}
