package app.time;

import java.time.LocalTime;
import java.util.Calendar;

/**
 * Calendars for the alarms, which are set at a time of day.
 */
public final class CalendarUtils {
    /** Today at the given time, to the minute. */
    public static Calendar toCalendar(LocalTime time) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, time.getHour());
        calendar.set(Calendar.MINUTE, time.getMinute());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** Moves a time that has already passed today to the same time tomorrow. */
    public static void adjustToFuture(Calendar calendar) {
        if (!calendar.after(Calendar.getInstance())) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}
