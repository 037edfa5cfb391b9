/*
 * On any received broadcast, writes a fixed log line and launches a coroutine on the database
 * holder's shared scope that runs saveCurrentTime. onReceive returns without waiting for that work
 * to finish.
 */
package com.briletix.sleepcenter.receivers;

import app.logging.Logger;

import app.dbsetup.DatabaseHolder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briletix.sleepcenter.App;

import locator.ServiceLocator;

import app.notify.SaveCurrentTimeKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

public final class OnUpgradeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The version text is a string literal; it is not read from the installed package at
        // runtime.
        Logger.log("Application updated -> new version: 1.1.37 (49)");
        String s = App.TAG;
        DatabaseHolder factory = ServiceLocator.databaseHolder();
        int i = 0;
        // The launch is fire-and-forget. EmptyCoroutineContext adds nothing, so the scope's own
        // context applies, and DEFAULT start schedules the save right away.
        BuildersKt.launch(factory.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SaveCurrentTimeKt.saveCurrentTime(continuation));
    }
}
