package com.briletix.sleepcenter.receivers;

import a.a_2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.analytics.FirebaseAnalytics;

import l5.e_2;

import z5.Intrinsics;

public final class ApplicationSelectorReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.e(context, "context");
        Intrinsics.e(intent, "intent");
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        // Every broadcast logs one "share" event; the item id is "id-" plus the current epoch
        // milliseconds, so repeated shares get distinct ids.
        instance.logEvent("share", a_2.d(new e_2("item_id", "id-" + System.currentTimeMillis())));
    }
}
