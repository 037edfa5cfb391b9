/*
 * Runs one of two session actions for a ServiceContext, picked by kind, using one long field for
 * both. Kind 0 treats it as a duration: it stores it in the settings' session timeout and logs it
 * at verbose level. Any other kind treats it as a timestamp: it calls updateSession with true and
 * that time, then calls the record store's fetchValue with a new, empty AtomicReference.
 */
package app.measurement;

import prefs.TimeoutSetting;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionTimeoutTask implements Runnable {
  public final int kind;
  public final ServiceContext service;
  public final long durationMillis;

  public SessionTimeoutTask(ServiceContext serviceContext, long durationMillis, int kind) {
    this.kind = kind;
    this.service = serviceContext;
    this.durationMillis = durationMillis;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        ServiceContext component = this.service;
        SettingsStore settings = ((SyncStore) component.host).settings;
        // The settings must pass checkReady before the timeout is set; the log is written only
        // after the set call returns.
        SyncStore.checkReady(settings);
        TimeoutSetting timeoutSetting = settings.sessionTimeout;
        long duration = this.durationMillis;
        timeoutSetting.set(duration);
        AppLogging logging = ((SyncStore) component.host).logging;
        SyncStore.checkInitialized(logging);
        logging.verbose.logWithArg(duration, "Session timeout duration set");
        return;
      default:
        long timestamp = this.durationMillis;
        ServiceContext serviceContext = this.service;
        // Here the durationMillis field holds a timestamp, not a duration.
        serviceContext.updateSession(true, timestamp);
        ((SyncStore) serviceContext.host).recordStore().fetchValue(new AtomicReference<>());
        return;
    }
  }
}
