package app.ui.event

// The one-shot effects of the report detail screen, as ReportEffectHandler receives them.

data class NavigateToRecordingDetailEvent(@JvmField val id: Long) : NavigationEvent()

data class NavigateToWakeUpMoodEvent(@JvmField val id: Long) : NavigationEvent()

data class NavigateToNotesEvent(@JvmField val id: Long) : NavigationEvent()

object ShowDeleteReportDialogEvent : NavigationEvent()

object ShowDeleteRecordingsDialogEvent : NavigationEvent()

object NavigateUpEvent : NavigationEvent()

object RequestInAppReviewEvent : NavigationEvent()

/** The promo shown for a locked recording. */
object ShowFirstPromoEvent : NavigationEvent()

/** The promo shown when zip sharing needs the full version. */
object ShowSecondPromoEvent : NavigationEvent()

/** Opens the purchases screen. */
object NavigateToActionEvent : NavigationEvent()

object ShowInfoDialogEvent : NavigationEvent()

// The names the view model and its handlers send them under.
typealias FirstEntryEvent = NavigateToRecordingDetailEvent
typealias SecondEntryEvent = NavigateToWakeUpMoodEvent
typealias ThirdEntryEvent = NavigateToNotesEvent
typealias PollCommand = ShowDeleteReportDialogEvent
typealias RefreshCommand = ShowDeleteRecordingsDialogEvent
typealias ReloadCommand = NavigateUpEvent
typealias SaveCompleteCommand = RequestInAppReviewEvent
typealias RequestSyncEvent = ShowFirstPromoEvent
typealias RequestCancelEvent = NavigateToActionEvent
typealias FullVersionRequiredEvent = ShowSecondPromoEvent
typealias ErrorFeedbackEvent = ShowInfoDialogEvent

// The event and view model names the screen's helpers use.
typealias Event = ServiceLocator
typealias ReportDetailViewModel = RecordingsViewModel
typealias ReportContentType = ReportTab
typealias ReportAnalysisToggleState = ReportTab

/** Plays the recording with this audio file, [offset] seconds from the report's start, and scrolls to it. */
data class LaunchAndScrollRecordingEvent(@JvmField val path: String, @JvmField val offset: Double) : NavigationEvent()

/** The position of the recording to scroll to and play. */
data class ZoomLevel(@JvmField val value: Int)
