/*
 * Logs a Firebase Analytics "share" event each time this receiver gets a broadcast, whatever the
 * intent holds.
 */
package com.briletix.sleepcenter.receivers;

import androidx.core.os.BundleKt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationSelectorReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        // The item_id is "id-" followed by the current epoch milliseconds, so each event carries a
        // time-based id. Two broadcasts in the same millisecond would share one.
        instance.logEvent("share", BundleKt.bundleOf(new Pair("item_id", "id-" + System.currentTimeMillis())));
    }
}
