package alarm

/** What the reminder view model asks its screen to do (EffectHandler case 15). */
sealed class AlarmEvent

/** The notification permission is missing: the alert is shown. */
object PermissionDenied : AlarmEvent()

/** The reminder switch is turned off again. */
object DisableAlarm : AlarmEvent()
