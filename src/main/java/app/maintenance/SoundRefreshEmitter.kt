/*
 * Emits the RecordingDao instance once on the owner's event flow.
 */
package app.maintenance

class SoundRefreshEmitter(private val owner: SleepMonitor) {
    suspend fun invokeSuspend() {
        owner.eventFlow.emit(RecordingDao.instance)
    }
}
