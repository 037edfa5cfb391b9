package recordingstatus

/** Effect of the sleep recording screen: open the snoring detection (sound profile) screen. */
object SleepRecordingStatus
