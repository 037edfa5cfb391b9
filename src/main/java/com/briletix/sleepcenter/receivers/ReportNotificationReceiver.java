package com.briletix.sleepcenter.receivers;

import app.dbsetup.DatabaseHolder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import locator.ServiceLocator;

import app.notify.MorningReportNotifierKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

/**
 * The morning alarm (204, set by NotificationScheduler): posts the notification of last night's
 * report. Finding the report reads the database, so the work runs on the container's scope.
 */
public final class ReportNotificationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        DatabaseHolder factory = ServiceLocator.databaseHolder();
        BuildersKt.launch(factory.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> MorningReportNotifierKt.notifyMorningReport(context, continuation));
    }
}
