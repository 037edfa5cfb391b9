package app.settings.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import settingsflow.DisableSwitch
import settingsflow.NavToFactors
import settingsflow.NavToReminder
import settingsflow.NavToSensitivity
import settingsflow.NavToSleepRecording
import settingsflow.OpenTimeToSleep
import settingsflow.SettingsEvent as SettingsEffect
import settingsflow.ShowAlertEvent

// What SettingsViewModel.onEvent launches for each event, and the permission re-check on start.

/** Sends one effect of the settings overview. */
open class SendSettingsEffect(val owner: SettingsViewModel, val effect: SettingsEffect) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.timeoutState.send(effect)
    }
}

/** The sleep recording row was tapped. */
class ToggleAction(owner: SettingsViewModel, continuation: Continuation<*>?) : SendSettingsEffect(owner, NavToSleepRecording)

/** The sensitivity row was tapped. */
class ResetAction(owner: SettingsViewModel, continuation: Continuation<*>?) : SendSettingsEffect(owner, NavToSensitivity)

/** The factors row was tapped. */
class RefreshAction(owner: SettingsViewModel, continuation: Continuation<*>?) : SendSettingsEffect(owner, NavToFactors)

/** The time to sleep row was tapped. */
class DismissAction(owner: SettingsViewModel, continuation: Continuation<*>?) : SendSettingsEffect(owner, OpenTimeToSleep)

/** The reminder row was tapped. */
class ClearAction(owner: SettingsViewModel, continuation: Continuation<*>?) : SendSettingsEffect(owner, NavToReminder)

/** useRecording */
class SelectAction(continuation: Continuation<*>?, val event: SettingsEvent, val owner: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repository.setUseRecording((event as UseRecordingSwitchChanged).value)
    }
}

/** useTimeToSleep (the repository calls its setter setPlayNextMode). */
class ClickHandler(continuation: Continuation<*>?, val event: SettingsEvent, val owner: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repository.setPlayNextMode((event as TimeToSleepSwitchChanged).value)
    }
}

/** useWakeUpMood */
class UpdateAction(continuation: Continuation<*>?, val event: SettingsEvent, val owner: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repository.setUseWakeUpMood((event as WakeUpMoodSwitchChanged).value)
    }
}

/**
 * useReminder. On API 33+ turning it on needs POST_NOTIFICATIONS: without it the alert shows and
 * the switch is turned off again (which sends false here).
 */
class ChangeAction(continuation: Continuation<*>?, val event: SettingsEvent, val owner: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val checked = (event as ReminderSwitchChanged).value
        if (checked && owner.mode >= 33 && !owner.permissionChecker.hasPermission("android.permission.POST_NOTIFICATIONS")) {
            owner.timeoutState.send(ShowAlertEvent)
            owner.timeoutState.send(DisableSwitch)
            return
        }
        owner.repository.setUseReminder(checked)
    }
}

/** Run on start while POST_NOTIFICATIONS is not granted: the reminder is turned off. */
class SettingsViewModel2(val owner: SettingsViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (owner.mode >= 33 && owner.repository.alarmState.value) {
            owner.repository.setUseReminder(false)
        }
    }
}
