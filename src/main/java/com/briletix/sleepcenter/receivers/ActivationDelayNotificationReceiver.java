package com.briletix.sleepcenter.receivers;

import M5.d0_2;

import a.a_2;

import app.dbsetup.DatabaseHolder;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import com.briletix.sleepcenter.App;
import com.google.firebase.analytics.FirebaseAnalytics;

import d3.ServiceLocator;

import h0.b_2;

import l5.e_2;

import p2.NotificationConfig;

import app.settings.flow.PlayNextMode;
import app.settings.flow.SettingsRepository;

import z5.Intrinsics;

public final class ActivationDelayNotificationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A broadcast sent without an intent is not expected; both arguments are asserted before
        // use.
        Intrinsics.e(context, "context");
        Intrinsics.e(intent, "intent");

        // This id must match the id searched for in the active-notification loop below, or the
        // analytics event is never logged.
        Integer id = 10003;
        String content = context.getString(2131886435);
        Integer smallIcon = 2131231563;
        Boolean bool = Boolean.TRUE;
        Bundle extras = a_2.d(new e_2("openedFromActivationDelayNotification", bool));
        NotificationConfig factory = new NotificationConfig(id, "tipsChannel", null, content, 2131165457, 1, false, smallIcon, extras, 68);
        String s = App.TAG;
        DatabaseHolder factory2 = ServiceLocator.get();
        SettingsRepository settingsRepository = factory2.settings;
        // Posts only when the wake-up mood flow is off, or when it is on and play-next mode is
        // SLEEPY_SOUNDS; otherwise nothing is posted or logged.
        if (!((Boolean)((d0_2)settingsRepository.useWakeUpMoodFlow.state).k()).booleanValue() || ((Boolean)((d0_2)settingsRepository.useWakeUpMoodFlow.state).k()).booleanValue() && ((PlayNextMode)((d0_2)settingsRepository.playNextModeFlow.state).k()) == PlayNextMode.SLEEPY_SOUNDS) {
            b_2 notificationHelper = ServiceLocator.get().notificationHelper;
            notificationHelper.K(factory);

            // The event is logged only if a notification with id 10003 is actually active after
            // posting, and at most once per broadcast because of the return.
            StatusBarNotification[] activeNotifications = ((NotificationManager)notificationHelper.v).getActiveNotifications();
            Intrinsics.b(activeNotifications);
            for (StatusBarNotification activeNotification : activeNotifications) {
                if (activeNotification.getId() == 10003) {
                    FirebaseAnalytics instance2 = FirebaseAnalytics.getInstance(context);
                    instance2.logEvent("notifi_Every_evening_delay_displayed", null);
                    return;
                }
            }
        }
    }
}
