/*
 * Emits SyncSession.current once on the owner's shared event flow.
 */
package app.maintenance

class SoundStateEmitter(private val owner: SleepMonitor) {
    suspend fun invokeSuspend() {
        owner.eventFlow.emit(SyncSession.current)
    }
}
