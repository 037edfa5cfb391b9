/*
 * When the reminder setting is enabled, posts a notification with id 10002 on "reminderChannel".
 * Its text is built from one string resource with another passed in as a format argument. When the
 * setting is off, it does nothing.
 */
package com.briletix.sleepcenter.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briletix.sleepcenter.App;

import locator.ServiceLocator;

import notification.NotificationConfig;
import notification.NotificationHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String s = App.TAG;
        // Reads the flow's current value synchronously, so the decision uses the setting as it is
        // when the broadcast arrives.
        if (((Boolean)ServiceLocator.databaseHolder().settingsRepository.reminderEnabledFlow.getValue()).booleanValue()) {
            String string = context.getString(2131886116);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The first string becomes the argument of the second resource's format, and the
            // combined text is the notification content.
            NotificationConfig factory2 = new NotificationConfig(10002, "reminderChannel", null, context.getString(2131886488, string), 2131165440, 1, false, null, null, 452);
            NotificationHelper notificationHelper = ServiceLocator.databaseHolder().notificationHelper;
            notificationHelper.showNotification(factory2);
        }
    }
}
