package app.settings.flow;

import com.briletix.sleepcenter.receivers.ReminderReceiver;

import j$.time.LocalTime;

import java.util.Calendar;

import l5.Pair;
import l5.Unit;
import p5.Continuation;
import r5.SuspendLambda;
import y5.Function2;
import z5.Intrinsics;
import M5.StateFlowImpl;
import B0.SnapshotBuilder;

/**
 * Keeps the reminder alarm in step with each enabled/time Pair. When disabled, it cancels the
 * alarm. When enabled, it sets the alarm again.
 */
public final class ReminderScheduler extends SuspendLambda implements Function2 {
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
        b3.a_2.throwOnFailure(result);
        boolean enabled = (Boolean) ((Pair) value).first;
        SettingsRepository repo = viewModel;
        // Only first is read from the Pair. The time comes from repo.sortOrderFlow at this moment.
        if (!enabled) {
            SnapshotBuilder alarmScheduler = (SnapshotBuilder) repo.bridge.alarmScheduler;
            // Cancel and set both use id 201 and ReminderReceiver. Keep them matched so cancel
            // reaches the alarm that was set.
            alarmScheduler.cancelAlarm(201, ReminderReceiver.class);
        } else {
            h0.b_2 bridge = repo.bridge;
            LocalTime sortOrderValue = (LocalTime) ((StateFlowImpl) repo.sortOrderFlow.stateFlow).getValue();
            Intrinsics.checkNotNullParameter(sortOrderValue, "time");

            Calendar calendar = h4.b_2.toCalendar(sortOrderValue);
            // The calendar is adjusted in place here, before setAlarm sees it.
            h4.b_2.adjustToFuture(calendar);

            ((SnapshotBuilder) bridge.alarmScheduler).setAlarm(calendar, true, 201, ReminderReceiver.class);
        }
        return Unit.INSTANCE;
    }
}
