package app.gltexture;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.AlarmManagerCompat;

import java.util.Calendar;

/**
 * The app's alarm scheduler: sets and cancels one-shot alarms that broadcast to a receiver class.
 * An alarm is named by its request code and receiver class, so cancel needs the same pair that set
 * it (201 reminder, 202 evening tip, 204 morning report).
 */
public final class SnapshotBuilder {
    public final Context context;
    public final AlarmManager alarmManager;

    public SnapshotBuilder(Context context) {
        this.context = context;
        this.alarmManager = context.getSystemService(AlarmManager.class);
    }

    private PendingIntent pendingIntent(int requestCode, Class receiver) {
        Intent intent = new Intent(this.context, receiver);
        return PendingIntent.getBroadcast(this.context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Sets the alarm at calendar's time, replacing one set before with the same pair. An exact
     * alarm falls back to an inexact one while the app may not schedule exact alarms.
     */
    public final void setAlarm(Calendar calendar, boolean exact, int requestCode, Class receiver) {
        PendingIntent operation = pendingIntent(requestCode, receiver);
        long time = calendar.getTimeInMillis();
        if (exact && (Build.VERSION.SDK_INT < 31 || this.alarmManager.canScheduleExactAlarms())) {
            AlarmManagerCompat.setExactAndAllowWhileIdle(this.alarmManager, AlarmManager.RTC_WAKEUP, time, operation);
        } else {
            AlarmManagerCompat.setAndAllowWhileIdle(this.alarmManager, AlarmManager.RTC_WAKEUP, time, operation);
        }
    }

    public final void cancelAlarm(int requestCode, Class receiver) {
        this.alarmManager.cancel(pendingIntent(requestCode, receiver));
    }

    /** Same as setAlarm; the name NotificationScheduler calls. */
    public final void schedule(Calendar calendar, boolean exact, int requestCode, Class receiver) {
        setAlarm(calendar, exact, requestCode, receiver);
    }

    /** Same as cancelAlarm; the name NotificationScheduler calls. */
    public final void cancel(int requestCode, Class receiver) {
        cancelAlarm(requestCode, receiver);
    }
}
