/*
 * One Runnable carries several unrelated jobs, chosen by kind, and the meaning of its four Object
 * fields depends on that kind. Kinds 0 and 3 take an app snapshot on the worker thread and hand a
 * DeferredTask to SessionRecordStore.runOnService. Kind 2 checks service availability and, if it
 * passes, enqueues a kind 1 task that asks the client bridge to bundle the event and always
 * delivers a result to the receiver. Kind 4 closes a menu and may run an item action. Kind 5, and
 * any other value, runs a database transaction to completion on the calling thread.
 */
package app.measurement;

import android.os.RemoteException;

import availability.AvailabilityChecker;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import common.LifecycleOwner;
import coroutine.CoroutineContextKey;
import coroutine.CoroutineHelper;
import menu.MenuBuilder;
import menu.MenuItemCallback;
import menu.MenuItemImpl;
import menu.MenuPopup;
import provider.ProviderHandle;
import provider.ProviderKey;
import app.database.RoomDatabase;
import app.database.TransactionRunner;
import app.database.TransactionScope;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleTask implements Runnable {
  public final int kind;
  public final Object value;
  public final Object target;
  public final Object callback;
  public final Object extra;

  /**
   * Generic constructor used for kinds 0, 1, 3 and 4; callers must put objects of the types run
   * casts to for that kind, or run throws ClassCastException.
   */
  public BundleTask(Object target, Object value, Object callback, Object extra, int kind) {
    this.kind = kind;
    this.target = target;
    this.value = value;
    this.callback = callback;
    this.extra = extra;
  }

  /**
   * Sets kind 5, handled by the default branch: value is the context, callback the key that
   * receives a failure, extra the database, target the runner.
   */
  public BundleTask(ProviderHandle providerHandle, CoroutineContextKey coroutineContextKey, RoomDatabase roomDatabase, TransactionRunner transactionRunner) {
    this.kind = 5;
    this.value = providerHandle;
    this.callback = coroutineContextKey;
    this.extra = roomDatabase;
    this.target = transactionRunner;
  }

  /**
   * Sets kind 2; the receiver goes in value and the record in extra, the reverse of the kind 1
   * task that case 2 builds from them.
   */
  public BundleTask(AppMeasurementDynamiteService appMeasurementDynamiteService, com.google.android.gms.internal.measurement.M_2 receiver, EventRecord eventRecord, String appId) {
    this.kind = 2;
    this.target = appMeasurementDynamiteService;
    this.value = receiver;
    this.extra = eventRecord;
    this.callback = appId;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        SessionRecordStore sessionRecordStore = ((SyncStore) ((ServiceContext) this.target).host).recordStore();
        // The worker-thread and readiness checks run before snapshotApp so the snapshot is only
        // taken in a valid state; case 3 keeps the same order.
        sessionRecordStore.assertWorkerThread();
        sessionRecordStore.assertReady();
        AppSnapshot snapshot = sessionRecordStore.snapshotApp(false);
        // The AtomicReference and the two strings are passed through unchanged; this task does not
        // read or fill them.
        sessionRecordStore.runOnService(new DeferredTask(sessionRecordStore, (AtomicReference) this.value, (String) this.callback, (String) this.extra, snapshot));
        return;
      case 1:
        com.google.android.gms.internal.measurement.M_2 receiver = (com.google.android.gms.internal.measurement.M_2) this.extra;
        SessionRecordStore sessionRecordStore2 = (SessionRecordStore) this.target;
        SyncStore syncStore = (SyncStore) sessionRecordStore2.host;
        // Stays null unless the bridge call returns, so both the missing-bridge path and the
        // RemoteException path deliver null.
        byte[] bundle = null;
        try {
          ClientBridge bridge = sessionRecordStore2.service;
          if (bridge == null) {
            AppLogging appLogging = syncStore.logging;
            SyncStore.checkInitialized(appLogging);
            appLogging.error.log("Discarding data. Failed to send event to service to bundle");
          } else {
            bundle = bridge.bundleEvent((EventRecord) this.value, (String) this.callback);
            // Runs only after bundleEvent returned; a thrown RemoteException skips it.
            sessionRecordStore2.onServiceCallSucceeded();
          }
        } catch (RemoteException e) {
          AppLogging appLogging2 = syncStore.logging;
          SyncStore.checkInitialized(appLogging2);
          appLogging2.error.logWithArg(e, "Failed to send event to the service to bundle");
        } finally {
          // The receiver always gets an answer, null when nothing was bundled.
          AbstractPipeline abstractPipeline = syncStore.pipeline;
          SyncStore.checkReady(abstractPipeline);
          abstractPipeline.deliver(receiver, bundle);
        }
        return;
      case 2:
        SessionRecordStore sessionRecordStore3 = ((AppMeasurementDynamiteService) this.target).c.recordStore();
        sessionRecordStore3.assertWorkerThread();
        sessionRecordStore3.assertReady();
        SyncStore syncStore2 = (SyncStore) sessionRecordStore3.host;
        AbstractPipeline abstractPipeline3 = syncStore2.pipeline;
        SyncStore.checkReady(abstractPipeline3);
        // Any status other than 0 counts as unavailable; 12451000 is passed through as given.
        int status = AvailabilityChecker.instance.checkAvailable(((SyncStore) abstractPipeline3.host).context, 12451000);
        com.google.android.gms.internal.measurement.M_2 receiver2 = (com.google.android.gms.internal.measurement.M_2) this.value;
        if (status != 0) {
          AppLogging appLogging3 = syncStore2.logging;
          SyncStore.checkInitialized(appLogging3);
          appLogging3.warning.log("Not bundling data. Service unavailable or out of date");
          SyncStore.checkReady(syncStore2.pipeline);
          // Unavailable gives an empty array rather than null, so the receiver can tell this case
          // from a failed kind 1 call.
          syncStore2.pipeline.deliver(receiver2, new byte[0]);
          return;
        }
        // Constructor order is target, value, callback, extra, kind, so the kind 1 task gets the
        // store as target, the record as value, appId as callback and the receiver as extra,
        // matching the casts in case 1.
        sessionRecordStore3.runOnService(new BundleTask(sessionRecordStore3, (EventRecord) this.extra, (String) this.callback, receiver2, 1));
        return;
      case 3:
        SessionRecordStore sessionRecordStore4 = ((AppMeasurementDynamiteService) this.target).c.recordStore();
        sessionRecordStore4.assertWorkerThread();
        sessionRecordStore4.assertReady();
        AppSnapshot snapshot2 = sessionRecordStore4.snapshotApp(false);
        sessionRecordStore4.runOnService(new DeferredTask(sessionRecordStore4, (String) this.callback, (String) this.extra, snapshot2, (com.google.android.gms.internal.measurement.M_2) this.value));
        return;
      case 4:
        MenuItemCallback menuItemCallback = (MenuItemCallback) this.value;
        // A null callback skips the close step but still lets the item action below run.
        if (menuItemCallback != null) {
          LifecycleOwner lifecycleOwner = (LifecycleOwner) this.target;
          ((MenuPopup) lifecycleOwner.popup).suppressClose = true;
          // suppressClose is raised only for the duration of this close and lowered right after
          // it; close runs with false as its argument.
          menuItemCallback.menu.close(false);
          ((MenuPopup) lifecycleOwner.popup).suppressClose = false;
        }
        MenuItemImpl menuItemImpl = (MenuItemImpl) this.callback;
        // The action only runs for an item that is enabled and has a submenu; otherwise this kind
        // just closes the menu.
        if (menuItemImpl.isEnabled() && menuItemImpl.hasSubMenu()) {
          ((MenuBuilder) this.extra).performItemAction(menuItemImpl, null, 4);
        }
        return;
      default:
        CoroutineContextKey coroutineContextKey = (CoroutineContextKey) this.callback;
        try {
          // The ProviderKey entry is removed from the context before the blocking run; the rest of
          // the context is kept.
          ProviderHandle context = ((ProviderHandle) this.value).without(ProviderKey.INSTANCE);
          RoomDatabase roomDatabase = (RoomDatabase) this.extra;
          TransactionRunner transactionRunner = (TransactionRunner) this.target;
          CoroutineHelper.runBlocking(context, new TransactionScope(roomDatabase, coroutineContextKey, transactionRunner, null));
        } catch (Throwable failure) {
          // Any Throwable, including one from runBlocking, is routed to the key instead of
          // escaping run.
          coroutineContextKey.completeExceptionally(failure);
        }
        return;
    }
  }
}
