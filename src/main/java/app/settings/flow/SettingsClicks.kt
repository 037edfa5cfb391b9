package app.settings.flow

// The events SettingsViewModel.onEvent takes: one type per action it launches. The rows' click
// objects (sent by OptionClickListener) are declared here; the switch events
// (SwitchCheckedListener) are their own classes.

interface SettingsEvent

/** Opens the sleep recording screen. */
interface ToggleEvent : SettingsEvent

/** useRecording changed. */
interface SelectEvent : SettingsEvent

/** Opens the sensitivity screen. */
interface ResetEvent : SettingsEvent

/** Opens the factors screen. */
interface RefreshEvent : SettingsEvent

/** useTimeToSleep changed. */
interface ClickAction : SettingsEvent

/** Opens the time to sleep screen. */
interface DismissEvent : SettingsEvent

/** useWakeUpMood changed. */
interface UpdateEvent : SettingsEvent

/** Opens the reminder screen. */
interface ClearEvent : SettingsEvent

/** useReminder changed. */
interface ChangeEvent : SettingsEvent

/** The time to sleep row. */
object RemoveItemEvent : DismissEvent

/** The sensitivity row. */
object AddItemEvent : ResetEvent

/** The sleep recording row. */
object RecordingsAdapter : ToggleEvent

/** The factors row. */
object OptionEvent : RefreshEvent

/** The reminder row. */
object ListItem : ClearEvent
