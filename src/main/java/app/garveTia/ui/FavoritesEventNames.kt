package app.garveTia.ui

import android.content.Intent
import app.sleep.entity.Recording

// The favorites events under the names RecordingPlayerViewModel sends them by.

internal val ShowPurchaseScreen: ShowPromoEvent get() = ShowPromoEvent.INSTANCE

internal val PlaybackError: DismissEvent get() = DismissEvent.INSTANCE

internal fun ShowRenameDialog(recording: Recording) = ShowRenameRecordingDialogEvent(recording)

internal fun ShareRecordingEvent(intent: Intent) = StartSendRecordingsZipEvent(intent)

/** The favorite-toggle event, which carries the recording to replace in the list. */
internal typealias ResetEvent = FavoriteButtonClicked
