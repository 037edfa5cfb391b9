/*
 * Emits the SoundSelection instance once on the owner's event flow.
 */
package app.maintenance

class SoundSelectionEmitter(private val owner: SleepMonitor) {
    suspend fun invokeSuspend() {
        owner.eventFlow.emit(SoundSelection.instance)
    }
}
