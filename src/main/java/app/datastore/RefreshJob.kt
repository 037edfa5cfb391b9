/*
 * Sends ResetEvent through the owner's event channel, suspending while the channel cannot take it.
 */
package app.datastore

class RefreshJob(
    private val owner: SleepSettingsViewModel,
) {
    suspend fun invokeSuspend() {
        owner.eventChannel.send(ResetEvent)
    }
}
