package app.actions

/** Message from MoreViewModel asking the More screen to open the FAQ (sent on OnFaqClicked). */
object ReviewRequest
