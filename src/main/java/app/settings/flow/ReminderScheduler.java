/*
 * Applies an (enabled, time) pair to the reminder alarm: when the flag is false it cancels the
 * alarm with request code 201 for ReminderReceiver, and when it is true it schedules that alarm.
 * The time is read from repo.sortOrderFlow at run time, not from the pair's second element; it is
 * turned into a Calendar, adjusted by CalendarUtils.adjustToFuture, and passed to setAlarm with
 * true. invoke builds a fresh instance per pair and returns Unit.
 */
package app.settings.flow;

import com.briletix.sleepcenter.receivers.ReminderReceiver;

import java.time.LocalTime;

import java.util.Calendar;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.time.CalendarUtils;
import notification.NotificationHelper;
import app.gltexture.SnapshotBuilder;

public final class ReminderScheduler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SettingsRepository viewModel;

    public ReminderScheduler(SettingsRepository settingsRepository, Continuation continuation) {
        super(2, continuation);
        viewModel = settingsRepository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ReminderScheduler scheduler = new ReminderScheduler(viewModel, continuation);
        scheduler.value = value;
        return scheduler;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ReminderScheduler scheduler = (ReminderScheduler) create((Pair) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        scheduler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Unboxing the first element throws NullPointerException if it is null and
        // ClassCastException if it is not a Boolean.
        boolean enabled = (Boolean) ((Pair) value).getFirst();
        SettingsRepository repo = viewModel;
        if (!enabled) {
            SnapshotBuilder alarmScheduler = (SnapshotBuilder) repo.bridge.alarmScheduler;
            // Both branches pass request code 201 and ReminderReceiver.class, so any change should
            // keep the two calls alike.
            alarmScheduler.cancelAlarm(201, ReminderReceiver.class);
        } else {
            NotificationHelper bridge = repo.bridge;
            LocalTime sortOrderValue = repo.sortOrderFlow.getValue();
            // Throws if the flow holds null, reporting it as the parameter time, before any
            // Calendar is built.
            Intrinsics.checkNotNullParameter(sortOrderValue, "time");

            Calendar calendar = CalendarUtils.toCalendar(sortOrderValue);
            CalendarUtils.adjustToFuture(calendar);

            ((SnapshotBuilder) bridge.alarmScheduler).setAlarm(calendar, true, 201, ReminderReceiver.class);
        }
        return Unit.INSTANCE;
    }
}
