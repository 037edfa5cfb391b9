package app.home.screen

/** The card shown at [cardId] was tapped. */
data class SelectTabEvent(@JvmField val cardId: HomeCardId)

/** The big start button was tapped: starts a night session, or stops the running one. */
object StartButtonClicked

/** The feedback dialog closed. */
object FeedbackDialogClosed

/** The offer popup's action was taken. */
object OfferAccepted
