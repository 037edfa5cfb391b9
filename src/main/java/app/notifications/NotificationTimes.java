package app.notifications;

import java.time.LocalTime;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Times of day of the scheduled notifications (NotificationAlarms).
 */
public final class NotificationTimes {
    /** The evening "time to sleep" tip (alarm 202). */
    public static final LocalTime activationTime = LocalTime.of(21, 0);

    /** The morning report notification (alarm 204) is set for the next of these times. */
    public static final List<LocalTime> reportTimes = CollectionsKt.listOf(new LocalTime[]{LocalTime.of(8, 0), LocalTime.of(10, 0), LocalTime.of(12, 0)});
}
