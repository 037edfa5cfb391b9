/*
 * Reacts to a boolean activation signal by updating two alarms through NotificationAlarms.builder.
 * When activated is true it cancels the alarms with codes 202 and 204; when false it schedules
 * code 202 at the activation time and code 204 at the next report time, each passed through
 * CalendarUtils.adjustToFuture first. create makes a new instance holding the value and invoke
 * runs it at once without suspending.
 */
package app.billing;

import app.alarms.NotificationAlarms;
import app.gltexture.SnapshotBuilder;
import app.notifications.NotificationTimes;
import app.time.CalendarUtils;
import com.briletix.sleepcenter.receivers.ActivationDelayNotificationReceiver;
import com.briletix.sleepcenter.receivers.ReportNotificationReceiver;
import java.time.LocalTime;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public final class NotificationScheduler extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {
    public boolean activated;
    public final NotificationAlarms scheduler;

    public NotificationScheduler(NotificationAlarms notificationAlarms, Continuation continuation) {
        super(2, continuation);
        this.scheduler = notificationAlarms;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        NotificationScheduler notificationScheduler = new NotificationScheduler(this.scheduler, continuation);
        // Each value gets its own instance so the flag is not shared between runs.
        notificationScheduler.activated = ((Boolean) obj).booleanValue();
        return notificationScheduler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Boolean bool, Continuation<? super Unit> continuation) {
        // Unboxing here throws NullPointerException on a null argument before any instance is
        // made.
        bool.booleanValue();
        return ((NotificationScheduler) create(bool, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.activated) {
            ((SnapshotBuilder) this.scheduler.builder).cancel(202, ActivationDelayNotificationReceiver.class);
            SnapshotBuilder snapshotBuilder = (SnapshotBuilder) this.scheduler.builder;
            snapshotBuilder.cancel(204, ReportNotificationReceiver.class);
        } else {
            NotificationAlarms notificationAlarms = this.scheduler;
            notificationAlarms.getClass();
            LocalTime localTime = NotificationTimes.activationTime;
            Intrinsics.checkNotNullExpressionValue(localTime, "access$getACTIVATION_DEL…_NOTIFICATION_TIME$p(...)");
            Calendar calendar = CalendarUtils.toCalendar(localTime);
            CalendarUtils.adjustToFuture(calendar);
            SnapshotBuilder snapshotBuilder2 = (SnapshotBuilder) notificationAlarms.builder;
            snapshotBuilder2.schedule(calendar, false, 202, ActivationDelayNotificationReceiver.class);
            this.scheduler.getClass();
            LocalTime now = LocalTime.now();
            // Sorting into natural order makes the loop below stop at the earliest time after now,
            // not merely the first in list order.
            List sortedWith = CollectionsKt.sortedWith(NotificationTimes.reportTimes, ComparisonsKt.naturalOrder());
            Iterator it = sortedWith.iterator();
            // Pick the next report time later today, if any
            while (true) {
                if (!it.hasNext()) {
                    // obj is reused as the loop's result; the original argument is no longer
                    // needed once throwOnFailure has run.
                    obj = null;
                    break;
                }
                Object next = it.next();
                // isAfter is strict, so a report time equal to now is skipped. Example: times
                // 21:00 and 09:00 at now 10:00 sort to 09:00, 21:00; 09:00 fails, 21:00 is picked.
                if (((LocalTime) next).isAfter(now)) {
                    obj = next;
                    break;
                }
            }
            LocalTime localTime2 = (LocalTime) obj;
            // When no report time is after now, the first of reportTimes is used
            // instead. That value then goes through adjustToFuture like any other.
            if (localTime2 == null) {
                // An empty reportTimes leaves the loop with null and then makes first throw
                // NoSuchElementException.
                localTime2 = (LocalTime) CollectionsKt.first(NotificationTimes.reportTimes);
            }
            Intrinsics.checkNotNull(localTime2);
            Calendar calendar2 = CalendarUtils.toCalendar(localTime2);
            CalendarUtils.adjustToFuture(calendar2);
            SnapshotBuilder snapshotBuilder3 = (SnapshotBuilder) this.scheduler.builder;
            snapshotBuilder3.schedule(calendar2, false, 204, ReportNotificationReceiver.class);
        }
        return Unit.INSTANCE;
    }
}
