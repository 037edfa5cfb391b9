/*
 * Posts a once-a-day morning notification that summarises the newest report, but only when that
 * report's session ended today. It stops early when the prefs sessionId value already equals today
 * or notifications are disabled globally. Tapping the notification opens the report detail screen
 * with the report id. After posting, it looks for the same id among the active notifications, and
 * only then stores today's date and logs an analytics event.
 */
package app.notify

import androidx.core.os.bundleOf
import android.content.Context
import android.os.CancellationSignal
import app.dao.ReportDao
import app.dao.SessionQuery
import com.briletix.sleepcenter.R
import androidx.room.CoroutinesRoom
import com.google.firebase.analytics.FirebaseAnalytics
import locator.ServiceLocator
import java.time.LocalDate
import app.dao.ReportItem
import notification.NotificationConfig
import app.media.AppUtils
import app.util.StringUtil
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

suspend fun notifyMorningReport(context: Context) {
    val today = LocalDate.now()
    val notificationShown = ServiceLocator.databaseHolder().prefsRepository.sessionId.value == today
    val globalNotificationsDisabled = ServiceLocator.databaseHolder().settingsRepository.notificationsDisabled.value
    if(notificationShown || globalNotificationsDisabled) return
    // Get the newest report that is not in the trash
    val reportDao = ServiceLocator.databaseHolder().reportRepository.reportDao
    val itemError = getError(reportDao)
    // When there is no report, including when every report is trashed, the call ends without a
    // notification.
    val lastReportItem: ReportItem = itemError ?: return
    val lastSession = lastReportItem.report
    if (StringUtil.isIncomplete(lastSession) || lastSession.stopTime.toLocalDate() != today) {
        return
    }

    // The title is the session duration formatted as hours and minutes, then resolved to text with
    // the context.
    val title = AppUtils.formatDurationHoursMinutes(StringUtil.getDuration(lastSession)).resolve(context)
    val numRecordings = lastReportItem.numRecordings
    val body = context.getString(R.string.morning_report_message, title, numRecordings)
    val notif = NotificationConfig(
        notificationId = 10005,
        channelId = "tipsChannel",
        body = body,
        smallIcon = R.drawable.notification_sleep,
        priority = 1,
        destinationId = R.id.reportDetailFragment,
        intentExtras = bundleOf(
            "reportId" to lastSession.id,
            "openedFromReportNotification" to true
        )
    )
    ServiceLocator.databaseHolder().notificationHelper.showNotification(notif)


    // Check if the notification has been displayed successfully
    val notificationManager = ServiceLocator.databaseHolder().notificationHelper.notificationManager
    val activeNotifications = notificationManager.activeNotifications

    // The date and the analytics event are written only if an active notification with id 10005 is
    // found, so a post that never appeared changes no state.
    for (activeNotification in activeNotifications) {
        if (activeNotification.id == notif.notificationId) {
            // Update the preference to mark the notification as displayed
            ServiceLocator.databaseHolder().prefsRepository.updatePreference(
                AppUtils.lastReportNotificationDateKey,
                AppUtils.formatDate(today)
            )
            FirebaseAnalytics.getInstance(context).logEvent("notifi_Every_morning_report_displayed", null)
            break
        }
    }
}

private suspend fun getError(reportDao: ReportDao): ReportItem? {
    // The LEFT JOIN keeps reports that have no recordings, which get a count of 0. Putting the
    // trashed-recording filter in the join condition, not WHERE, keeps such reports from being
    // dropped. Ordering by startTime descending with LIMIT 1 picks the newest report.
    val query = RoomSQLiteQuery.acquire("SELECT report.*, COUNT(recording.id) AS numRecordings FROM report LEFT JOIN recording ON report.id = recording.reportId AND recording.trashedAt IS NULL WHERE report.trashedAt IS NULL GROUP BY report.id ORDER BY report.startTime DESC LIMIT 1", 0)
    val cancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(reportDao.database as RoomDatabase, false, cancellationSignal, SessionQuery(reportDao, query, 4)) as ReportItem?
}
