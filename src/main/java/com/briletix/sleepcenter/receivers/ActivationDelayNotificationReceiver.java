/*
 * Posts a tips notification with id 10003 when a broadcast arrives, but only if the wake-up mood
 * flow setting is off, or is on with the play-next mode set to sleepy sounds. After posting, it
 * scans the notification manager's active notifications for that id. If it finds one, it logs a
 * single analytics event. The event is therefore recorded only when the posted notification is
 * actually listed as active.
 */
package com.briletix.sleepcenter.receivers;

import androidx.core.os.BundleKt;

import app.dbsetup.DatabaseHolder;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import com.briletix.sleepcenter.App;
import com.google.firebase.analytics.FirebaseAnalytics;

import locator.ServiceLocator;

import kotlin.Pair;

import notification.NotificationConfig;
import notification.NotificationHelper;

import app.settings.flow.PlayNextMode;
import app.settings.flow.SettingsRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ActivationDelayNotificationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        Integer id = 10003;
        String content = context.getString(2131886435);
        Integer smallIcon = 2131231563;
        Boolean bool = Boolean.TRUE;
        // The notification's extras carry openedFromActivationDelayNotification set to true, so
        // this value travels with the notification config.
        Bundle extras = BundleKt.bundleOf(new Pair("openedFromActivationDelayNotification", bool));
        NotificationConfig factory = new NotificationConfig(id, "tipsChannel", null, content, 2131165457, 1, false, smallIcon, extras, 68);
        String s = App.TAG;
        DatabaseHolder factory2 = ServiceLocator.databaseHolder();
        SettingsRepository settingsRepository = factory2.settingsRepository;
        // The condition reduces to "mood flow off, or play-next mode is SLEEPY_SOUNDS". For
        // example, mood flow on with any other mode posts nothing and logs nothing.
        if (!((Boolean)settingsRepository.useWakeUpMoodFlow.getValue()).booleanValue() || ((Boolean)settingsRepository.useWakeUpMoodFlow.getValue()).booleanValue() && ((PlayNextMode)settingsRepository.playNextModeFlow.getValue()) == PlayNextMode.SLEEPY_SOUNDS) {
            NotificationHelper notificationHelper = ServiceLocator.databaseHolder().notificationHelper;
            notificationHelper.showNotification(factory);

            // The active list confirms the post is present before the event is logged. If no entry
            // has id 10003, nothing is logged.
            StatusBarNotification[] activeNotifications = ((NotificationManager)notificationHelper.notificationManager).getActiveNotifications();
            Intrinsics.checkNotNull(activeNotifications);
            for (StatusBarNotification activeNotification : activeNotifications) {
                // The id here must match the id given to the config above; otherwise the event
                // would never fire.
                if (activeNotification.getId() == 10003) {
                    FirebaseAnalytics instance2 = FirebaseAnalytics.getInstance(context);
                    instance2.logEvent("notifi_Every_evening_delay_displayed", null);
                    // Returning on the first match keeps the log to one event per broadcast, even
                    // if several entries share the id.
                    return;
                }
            }
        }
    }
}
