/*
 * Acts only on the exact-alarm permission state-change broadcast, and its only action is a log
 * line. On SDK 31 or newer, the line includes whether AlarmManager now allows exact alarms.
 */
package com.briletix.sleepcenter.receivers;

import app.logging.Logger;

import app.dbsetup.DatabaseHolder;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briletix.sleepcenter.App;

import locator.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleExactAlarmsPermissionReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String action = intent.getAction();
        // getAction can return null, so it is checked before equals. Any other action is ignored.
        if (action != null && action.equals("android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED")) {
            String s = App.TAG;
            DatabaseHolder factory = ServiceLocator.databaseHolder();
            boolean bool;
            AlarmManager systemService = context.getSystemService(AlarmManager.class);
            // canScheduleExactAlarms exists only from API 31. The SDK level held by the database
            // holder gates the call, and older devices log the message without the value.
            if (factory.sdkVersion >= 31) {
                bool = true;
            }
            else {
                bool = false;
            }
            if (bool) {
                Logger.log("Schedule exact alarms permission changed: " + systemService.canScheduleExactAlarms());
            }
            else {
                Logger.log("Schedule exact alarms permission changed");
            }
        }
    }
}
