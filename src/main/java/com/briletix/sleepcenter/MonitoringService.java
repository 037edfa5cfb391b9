/*
 * Runs a started, unbound service: the "actionStart" action builds a notification from a fixed
 * configuration and moves the service into the foreground, and "actionStop" stops it.
 */
package com.briletix.sleepcenter;

import app.compat.ApiCompat;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import locator.ServiceLocator;

import app.dbsetup.DatabaseHolder;

import notification.NotificationConfig;

public final class MonitoringService extends Service {
	@Nullable
	@Override
	public final IBinder onBind(@Nullable Intent intent) {
		return null;
	}

	@Override
	public final int onStartCommand(@Nullable Intent intent, int flags, int startId) {
		// START_STICKY lets the system restart the service with a null intent, so a missing intent
		// is treated as having no action and ignored.
		String action = intent != null ? intent.getAction() : null;
		if (action != null) {
			switch (action) {
				case "actionStart" -> {
					NotificationConfig config = new NotificationConfig(
						10001,
						"monitoringServiceChannel",
						getString(R.string.channelName),
						getString(R.string.recordingNotificationBody),
						R.drawable.img_notification_moon,
						0, true, null, null, 416);

					DatabaseHolder db = ServiceLocator.databaseHolder();
					Notification notification = ServiceLocator.databaseHolder().notificationHelper.build(config);
					// On SDK 30 and above, foregrounding goes through ApiCompat; older versions
					// use the plain call with the config's ID 10001.
					if (db.sdkVersion >= 30) {
						ApiCompat.startForegroundCompat(this, notification);
					} else {
						startForeground(10001, notification);
					}
				}
				case "actionStop" -> stopSelf();
			}
		}
		return START_STICKY;
	}
}
