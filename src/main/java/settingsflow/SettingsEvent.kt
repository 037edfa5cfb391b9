package settingsflow

/** Effects of the settings overview, sent by SettingsViewModel and handled by SettingsEffects. */
sealed class SettingsEvent

object NavToSleepRecording : SettingsEvent()

object NavToSensitivity : SettingsEvent()

object OpenTimeToSleep : SettingsEvent()

object NavToFactors : SettingsEvent()

object NavToReminder : SettingsEvent()

/** The notification permission is missing: the alert is shown. */
object ShowAlertEvent : SettingsEvent()

/** Turns the reminder switch off. */
object DisableSwitch : SettingsEvent()
