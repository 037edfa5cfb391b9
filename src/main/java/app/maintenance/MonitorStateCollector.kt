package app.maintenance

import app.logging.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

/**
 * The monitor's state collector (EffectHandler's case 2 on its own): logs each state and keeps
 * [SleepMonitor.runningState] true in every state but INITIALIZED and STOPPED.
 */
class MonitorStateCollector(private val monitor: SleepMonitor) : FlowCollector<RecordingState> {
    override suspend fun emit(value: RecordingState) {
        Logger.debug("SleepCenter state: " + value.name)
        FirebaseCrashlytics.getInstance().setCustomKey("SleepCenterState", value.name)
        monitor.runningState.value = value != RecordingState.INITIALIZED && value != RecordingState.STOPPED
    }
}
