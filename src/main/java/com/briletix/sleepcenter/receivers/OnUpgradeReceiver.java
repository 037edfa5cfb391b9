package com.briletix.sleepcenter.receivers;

import J5.B_2;

import app.logging.Logger;

import app.dbsetup.DatabaseHolder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briletix.sleepcenter.App;

import d3.ServiceLocator;

import app.notify.SaveCurrentTime;

import z5.Intrinsics;

public final class OnUpgradeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.e(context, "context");
        Intrinsics.e(intent, "intent");
        // The version in this message is a literal, so it does not follow the installed version
        // unless edited by hand.
        Logger.log("Application updated -> new version: 1.1.37 (49)");
        String s = App.TAG;
        DatabaseHolder factory = ServiceLocator.get();
        int i = 0;
        // SaveCurrentTime is handed to the scope held by the service locator rather than run
        // inline in onReceive.
        B_2.n(factory.scope, null, 0, new SaveCurrentTime(2, null), 3);
    }
}
