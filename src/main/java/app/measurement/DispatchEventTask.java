/*
 * Captures the arguments of one event dispatch so that it can be posted as a Runnable and run
 * later on another thread. run forwards them unchanged to ServiceContext.dispatchEvent, in the
 * same order as the constructor takes them. The Bundle is held by reference, so changes made to it
 * before run are seen by the dispatch.
 */
package app.measurement;

import android.os.Bundle;

public final class DispatchEventTask implements Runnable {
  public final String eventName;
  public final boolean checkConsent;
  public final String origin;
  public final boolean internal;
  public final ServiceContext service;
  public final Bundle params;
  public final long timestamp;
  public final boolean includeSession;

  public DispatchEventTask(ServiceContext serviceContext, String eventName, String origin, long timestamp, Bundle params, boolean includeSession, boolean checkConsent, boolean internal) {
    this.service = serviceContext;
    this.eventName = eventName;
    this.origin = origin;
    this.timestamp = timestamp;
    this.params = params;
    this.includeSession = includeSession;
    this.checkConsent = checkConsent;
    this.internal = internal;
  }

  @Override
  public final void run() {
    String name = this.eventName;
    Bundle bundle = this.params;
    boolean session = this.includeSession;
    boolean consent = this.checkConsent;
    this.service.dispatchEvent(name, this.origin, this.timestamp, bundle, session, consent, this.internal);
  }
}
