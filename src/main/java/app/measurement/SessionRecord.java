/*
 * Holds the stored state of one app, keyed by a package name that cannot change. Every getter and
 * setter first checks that the owner's worker is initialized and that the call is on the worker
 * thread, so the record is meant to be used only from that thread. Each setter sets dirty when the
 * new value differs from the stored one. Nothing here clears dirty, so it stays set until whatever
 * saves the record resets it. String setters compare through SyncSession.equals, and setAppId and
 * setAppVersion first turn an empty string into null.
 */
package app.measurement;

import android.text.TextUtils;

import common.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class SessionRecord {
  /**
   * Supplies the worker used by every thread check and the logging used on bundle index overflow.
   */
  public final SyncStore owner;
  /**
   * Required non-empty at construction and final, unlike the other fields, which all change
   * through setters.
   */
  public final String appPackage;
  public String appId;
  public String gmpId;
  public Boolean installed;
  public boolean enabled;
  /**
   * Replaced by a copy in setPendingEvents, so a caller's later changes to its own list do not
   * reach this field.
   */
  public ArrayList pendingEvents;
  public long firstLaunchTime;
  public long lastSessionTime;
  public long lastActivityTime;
  public long eventCount;
  public long lastUpdateTime;
  public long creationTime;
  public long totalSessions;
  /**
   * Kept between 0 and Integer.MAX_VALUE: setBundleIndex rejects negatives and
   * incrementBundleIndex wraps at the upper end.
   */
  public long bundleIndex;
  public boolean consentFlag;
  public String deviceModel;
  public long firstOpenTime;
  public long sessionStart;
  public String firebaseToken;
  public long sessionId;
  public String appVersion;
  public String appInstanceId;
  public long sessionDuration;
  public String googleAppId;
  public long foregroundTime;
  public long backgroundTime;
  public long activeTime;
  /**
   * Set by setters when a value changes, and always set by incrementBundleIndex; never cleared in
   * this class.
   */
  public boolean dirty;
  public String packageName;
  public String label;

  /**
   * The thread check runs after the two precondition checks, so a null store or empty package
   * fails first, before any worker lookup.
   */
  public SessionRecord(SyncStore syncStore, String appPackage) {
    Preconditions.checkNotNull(syncStore);
    Preconditions.checkNotEmpty(appPackage);
    this.owner = syncStore;
    this.appPackage = appPackage;
    WorkerScheduler worker = syncStore.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
  }

  public final boolean isConsentGranted() {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    return consentFlag;
  }

  public final long getCreationTime() {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    return creationTime;
  }

  public final long getLastActivityTime() {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    return lastActivityTime;
  }

  public final String getAppId() {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    return appId;
  }

  /**
   * Returns the current id and clears it through setAppInstanceId(null), which marks the record
   * dirty only if the id was not already null.
   */
  public final String takeAppInstanceId() {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    String instanceId = appInstanceId;
    setAppInstanceId(null);
    return instanceId;
  }

  public final String getAppPackage() {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    return appPackage;
  }

  public final String getGoogleAppId() {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    return googleAppId;
  }

  public final String getFirebaseToken() {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    return firebaseToken;
  }

  public final String getGmpId() {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    return gmpId;
  }

  public final String getAppVersion() {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    return appVersion;
  }

  public final void incrementBundleIndex() {
    long next;
    SyncStore syncStore = owner;
    WorkerScheduler worker = syncStore.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    long current = bundleIndex;
    // The index wraps to 0 once it no longer fits in an int.
    if (current + 1 > 2147483647L) {
      AppLogging logging = syncStore.logging;
      SyncStore.checkInitialized(logging);
      logging.warning.logWithArg(AppLogging.toLogValue(appPackage), "Bundle index overflow. appId");
      next = 0;
    } else {
      next = current + 1;
    }
    // Set even when the index wraps to the value it already had, unlike the setters, which only
    // mark a change.
    dirty = true;
    bundleIndex = next;
  }

  public final void setAppId(String appId) {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    // An empty or null id is stored as null, so "" and null count as the same value in the dirty
    // comparison.
    if (true == TextUtils.isEmpty(appId)) {
      appId = null;
    }
    // OR-ing keeps dirty true once set, so a later call with an unchanged value does not undo an
    // earlier change.
    dirty |= !SyncSession.equals(this.appId, appId);
    this.appId = appId;
  }

  public final void setGoogleAppId(String googleAppId) {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    dirty |= !SyncSession.equals(this.googleAppId, googleAppId);
    this.googleAppId = googleAppId;
  }

  public final void setPackageName(String packageName) {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    dirty |= !SyncSession.equals(this.packageName, packageName);
    this.packageName = packageName;
  }

  public final void setFirebaseToken(String firebaseToken) {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    dirty |= !SyncSession.equals(this.firebaseToken, firebaseToken);
    this.firebaseToken = firebaseToken;
  }

  /**
   * Numeric setters compare with !=, so writing the same value twice marks dirty only the first
   * time.
   */
  public final void setCreationTime(long creationTime) {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    dirty |= this.creationTime != creationTime;
    this.creationTime = creationTime;
  }

  public final void setSessionId(long sessionId) {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    dirty |= this.sessionId != sessionId;
    this.sessionId = sessionId;
  }

  public final void setForegroundTime(long foregroundTime) {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    dirty |= this.foregroundTime != foregroundTime;
    this.foregroundTime = foregroundTime;
  }

  public final void setBackgroundTime(long backgroundTime) {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    dirty |= this.backgroundTime != backgroundTime;
    this.backgroundTime = backgroundTime;
  }

  public final void setActiveTime(long activeTime) {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    dirty |= this.activeTime != activeTime;
    this.activeTime = activeTime;
  }

  public final void setLastUpdateTime(long lastUpdateTime) {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    dirty |= this.lastUpdateTime != lastUpdateTime;
    this.lastUpdateTime = lastUpdateTime;
  }

  public final void setFirstOpenTime(long firstOpenTime) {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    dirty |= this.firstOpenTime != firstOpenTime;
    this.firstOpenTime = firstOpenTime;
  }

  public final void setTotalSessions(long totalSessions) {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    dirty |= this.totalSessions != totalSessions;
    this.totalSessions = totalSessions;
  }

  public final void setEventCount(long eventCount) {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    dirty |= this.eventCount != eventCount;
    this.eventCount = eventCount;
  }

  public final void setLastActivityTime(long lastActivityTime) {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    dirty |= this.lastActivityTime != lastActivityTime;
    this.lastActivityTime = lastActivityTime;
  }

  public final void setFirstLaunchTime(long firstLaunchTime) {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    dirty |= this.firstLaunchTime != firstLaunchTime;
    this.firstLaunchTime = firstLaunchTime;
  }

  public final void setGmpId(String gmpId) {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    dirty |= !SyncSession.equals(this.gmpId, gmpId);
    this.gmpId = gmpId;
  }

  public final void setAppVersion(String appVersion) {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    // Same empty-to-null rule as setAppId, so an empty version never marks a change when the
    // stored one is null.
    if (true == TextUtils.isEmpty(appVersion)) {
      appVersion = null;
    }
    dirty |= !SyncSession.equals(this.appVersion, appVersion);
    this.appVersion = appVersion;
  }

  public final void setSessionDuration(long sessionDuration) {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    dirty |= this.sessionDuration != sessionDuration;
    this.sessionDuration = sessionDuration;
  }

  public final void setAppInstanceId(String appInstanceId) {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    dirty |= !SyncSession.equals(this.appInstanceId, appInstanceId);
    this.appInstanceId = appInstanceId;
  }

  public final void setLastSessionTime(long lastSessionTime) {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    dirty |= this.lastSessionTime != lastSessionTime;
    this.lastSessionTime = lastSessionTime;
  }

  public final void setBundleIndex(long bundleIndex) {
    // Checked before the worker thread check, so a negative value fails even when called off the
    // worker thread.
    Preconditions.checkArgument(bundleIndex >= 0);
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    dirty |= this.bundleIndex != bundleIndex;
    this.bundleIndex = bundleIndex;
  }

  public final void setSessionStart(long sessionStart) {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    dirty |= this.sessionStart != sessionStart;
    this.sessionStart = sessionStart;
  }

  public final void setEnabled(boolean enabled) {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    dirty |= this.enabled != enabled;
    this.enabled = enabled;
  }

  /**
   * The value is stored in deviceModel, and the dirty comparison uses that field.
   */
  public final void setAppName(String deviceModel) {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    dirty |= !SyncSession.equals(this.deviceModel, deviceModel);
    this.deviceModel = deviceModel;
  }

  public final void setPendingEvents(List list) {
    WorkerScheduler worker = owner.worker;
    SyncStore.checkInitialized(worker);
    worker.checkOnWorkerThread();
    // When the lists compare equal, nothing is stored and dirty is left as it was; a null list
    // stores null and otherwise an ArrayList copy is stored.
    if (!SyncSession.equals(this.pendingEvents, list)) {
      this.dirty = true;
      this.pendingEvents = (list == null) ? null : new ArrayList(list);
    }
  }
}
