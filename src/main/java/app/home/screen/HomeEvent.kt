package app.home.screen

/**
 * One-off effects the Home view model asks the Home screen to carry out (navigation, dialogs, the
 * card blink); HomeStateObserver mode 4 handles them.
 */
abstract class HomeEvent

object OpenTimeToSleepEvent : HomeEvent()

object OpenFactorsSelectionEvent : HomeEvent()

object OpenSettingsEvent : HomeEvent()

object OpenSleepSoundsEvent : HomeEvent()

data class OpenReportDetailEvent(@JvmField val reportId: Long) : HomeEvent()

object ShowFeedbackEvent : HomeEvent()

object ShowInfoEvent : HomeEvent()

object ShowRatingEvent : HomeEvent()

object ShowOfferEvent : HomeEvent()
