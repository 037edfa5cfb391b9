package app.sleeprecording

import app.settings.flow.RecordingType

/** What the sleep recording screen sends to its view model. */
sealed interface SleepRecordingAction

/** A recording type was picked in the radio group. */
class SleepRecordingEvent(@JvmField val recordingType: RecordingType) : SleepRecordingAction

class UseRecordingChanged(@JvmField val checked: Boolean) : SleepRecordingAction

class RecordOnlySnoringChanged(@JvmField val checked: Boolean) : SleepRecordingAction

/** The snoring detection row was tapped. */
object OpenSoundProfile : SleepRecordingAction
