/*
 * Reads one app-scoped config value on the calling thread and hands it to a waiting thread through
 * a shared AtomicReference. kind picks the key and lookup: 0 int, 1 string, 2 flag, 3 long, and
 * any other value boolean. Every path holds the reference's monitor while it computes the value,
 * stores it and calls notify. So a waiter that locks the same reference and calls wait sees the
 * new value when it wakes. On failure the reference is not set, notify still runs, and the error
 * is rethrown.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class ConfigValueTask implements Runnable {
  public final int kind;
  public final ServiceContext service;
  /**
   * Used both as the holder of the result and as the monitor that waiters block on; every path
   * synchronizes on it before setting or notifying.
   */
  public final AtomicReference result;

  public ConfigValueTask(ServiceContext serviceContext, AtomicReference atomicReference, int kind) {
    this.kind = kind;
    this.service = serviceContext;
    this.result = atomicReference;
  }

  // Each fetch stores its value and then wakes whoever waits on the reference.
  private final void fetchIntConfig() {
    synchronized (this.result) {
      try {
        AtomicReference atomicReference = this.result;
        SyncStore syncStore = (SyncStore) this.service.host;
        RemoveItemEvent removeItemEvent = syncStore.config;
        String appId = syncStore.identity().currentAppId();
        ConfigKey config = ConfigKeys.INT_KEY;
        // The current app id from identity() selects the per-app value; the same lookup pattern is
        // used for the flag, long and boolean keys.
        atomicReference.set(removeItemEvent.getInt(appId, config));
        this.result.notify();
      } catch (Throwable error) {
        // Notifying before rethrowing wakes a waiter even though the reference keeps its old
        // value, so the waiter cannot tell failure from success by the wakeup alone.
        this.result.notify();
        throw error;
      }
    }
  }

  private final void fetchStringConfig() {
    synchronized (this.result) {
      try {
        AtomicReference atomicReference = this.result;
        SyncStore syncStore = (SyncStore) this.service.host;
        RemoveItemEvent removeItemEvent = syncStore.config;
        String appId = syncStore.identity().currentAppId();
        ConfigKey config = ConfigKeys.STRING_KEY;
        String value;
        // Without an app id the key resolves its value from null; with one, the key resolves from
        // the override stored under that app id and the key's name.
        if (appId == null) {
          value = (String) config.get(null);
        } else {
          value = (String) config.get(removeItemEvent.overrides.lookup(appId, config.name));
        }
        atomicReference.set(value);
        this.result.notify();
      } catch (Throwable error) {
        this.result.notify();
        throw error;
      }
    }
  }

  private final void fetchBooleanConfig() {
    synchronized (this.result) {
      try {
        AtomicReference atomicReference = this.result;
        SyncStore syncStore = (SyncStore) this.service.host;
        RemoveItemEvent removeItemEvent = syncStore.config;
        String appId = syncStore.identity().currentAppId();
        ConfigKey config = ConfigKeys.FLAG_KEY;
        atomicReference.set(removeItemEvent.getFlag(appId, config));
        this.result.notify();
      } catch (Throwable error) {
        this.result.notify();
        throw error;
      }
    }
  }

  private final void fetchLongConfig() {
    synchronized (this.result) {
      try {
        AtomicReference atomicReference = this.result;
        SyncStore syncStore = (SyncStore) this.service.host;
        RemoveItemEvent removeItemEvent = syncStore.config;
        String appId = syncStore.identity().currentAppId();
        ConfigKey config = ConfigKeys.LONG_KEY;
        atomicReference.set(removeItemEvent.getLong(appId, config));
        this.result.notify();
      } catch (Throwable error) {
        this.result.notify();
        throw error;
      }
    }
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        fetchIntConfig();
        return;
      case 1:
        fetchStringConfig();
        return;
      case 2:
        fetchBooleanConfig();
        return;
      case 3:
        fetchLongConfig();
        return;
      // kind values above 3, and negative ones, land here and read BOOLEAN_KEY with getBoolean, a
      // different key and getter from kind 2's FLAG_KEY and getFlag.
      default:
        synchronized (this.result) {
          try {
            AtomicReference atomicReference = this.result;
            SyncStore syncStore = (SyncStore) this.service.host;
            RemoveItemEvent removeItemEvent = syncStore.config;
            String appId = syncStore.identity().currentAppId();
            ConfigKey config = ConfigKeys.BOOLEAN_KEY;
            atomicReference.set(removeItemEvent.getBoolean(appId, config));
            this.result.notify();
          } catch (Throwable error) {
            this.result.notify();
            throw error;
          }
        }
        return;
    }
  }
}
