package app.maintenance

/** Alerts the Home screen shows in a plain dialog (HomeStateObserver mode 3). */
abstract class UiMessage

/** The factors limit (200) is reached. */
object LimitMessage : UiMessage()

/** The AI request failed. */
object FailureMessage : UiMessage()

/** Explains what the factors are. */
object InfoMessage : UiMessage()
