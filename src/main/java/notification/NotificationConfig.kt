package notification

import android.os.Bundle
import androidx.core.app.NotificationCompat

/**
 * One notification: its id and channel (created under [channelName], or under the id when no name
 * is given), the text and small icon, the priority, whether it is ongoing, and what a tap opens:
 * the navigation destination [destinationId] in MainActivity with [intentExtras] as its
 * arguments, or MainActivity as it is when there is no destination.
 */
class NotificationConfig(
    val notificationId: Int,
    val channelId: String,
    val channelName: String? = null,
    val body: String,
    val smallIcon: Int,
    val priority: Int = NotificationCompat.PRIORITY_LOW,
    val ongoing: Boolean = false,
    val destinationId: Int? = null,
    val intentExtras: Bundle? = null,
) {
    /**
     * For Java callers, which cannot leave arguments out: bit n of [defaults] set means argument n
     * (counted from 0) takes its default and the value passed in its place is ignored.
     */
    constructor(
        notificationId: Int,
        channelId: String,
        channelName: String?,
        body: String,
        smallIcon: Int,
        priority: Int,
        ongoing: Boolean,
        destinationId: Int?,
        intentExtras: Bundle?,
        defaults: Int,
    ) : this(
        notificationId,
        channelId,
        if (defaults and 4 != 0) null else channelName,
        body,
        smallIcon,
        if (defaults and 32 != 0) NotificationCompat.PRIORITY_LOW else priority,
        if (defaults and 64 != 0) false else ongoing,
        if (defaults and 128 != 0) null else destinationId,
        if (defaults and 256 != 0) null else intentExtras,
    )
}
