package notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder
import app.gltexture.SnapshotBuilder
import com.briletix.sleepcenter.R

/**
 * Builds and posts the app's notifications, creating each channel the first time it is used. A tap
 * opens the app's launcher activity (MainActivity): at the config's navigation destination when it
 * has one, else as it was left.
 */
class NotificationHelper(private val context: Context) {
    @JvmField
    val notificationManager: NotificationManager = context.getSystemService(NotificationManager::class.java)

    /** Sets and cancels the alarms of the reminder and the scheduled notifications. */
    @JvmField
    val alarmScheduler = SnapshotBuilder(context)

    fun build(config: NotificationConfig): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            notificationManager.getNotificationChannel(config.channelId) == null
        ) {
            val importance = when {
                config.priority >= NotificationCompat.PRIORITY_HIGH -> NotificationManager.IMPORTANCE_HIGH
                config.priority <= NotificationCompat.PRIORITY_LOW -> NotificationManager.IMPORTANCE_LOW
                else -> NotificationManager.IMPORTANCE_DEFAULT
            }
            notificationManager.createNotificationChannel(
                NotificationChannel(config.channelId, config.channelName ?: config.channelId, importance)
            )
        }
        val contentIntent = if (config.destinationId != null) {
            NavDeepLinkBuilder(context)
                .setGraph(R.navigation.nav_graph)
                .setDestination(config.destinationId)
                .setArguments(config.intentExtras)
                .createPendingIntent()
        } else {
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            PendingIntent.getActivity(context, config.notificationId, intent, PendingIntent.FLAG_IMMUTABLE)
        }
        return NotificationCompat.Builder(context, config.channelId)
            .setSmallIcon(config.smallIcon)
            .setContentText(config.body)
            .setPriority(config.priority)
            .setOngoing(config.ongoing)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
    }

    fun showNotification(config: NotificationConfig) {
        notificationManager.notify(config.notificationId, build(config))
    }
}
