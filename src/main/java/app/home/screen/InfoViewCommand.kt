package app.home.screen

/**
 * What the Home info view shows next; HomeStateObserver mode 2 handles them. ShowTextEvent and
 * ShowTempTextEvent carry a text; the two below start and stop the cycle of tips.
 */
abstract class InfoViewCommand

/** Shows the next tip and keeps cycling. */
object ShowNextTextEvent : InfoViewCommand()

/** Stops the cycle of tips; the text shown stays. */
object StopTextCycleEvent : InfoViewCommand()
