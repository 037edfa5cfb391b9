/*
 * Runs one of two delayed actions for an owner, picked by kind. Kind 0 passes the delay to a
 * SessionTimeoutHandler. Any other kind passes it to the tracker of a TimeoutScheduler's host and
 * then clears the scheduler's pendingTask.
 */
package app.measurement;

public final class DelayedTask implements Runnable {
  public final int kind;
  public final ServiceTarget owner;
  public final long delayMillis;

  public DelayedTask(ServiceTarget serviceTarget, long delayMillis, int kind) {
    this.kind = kind;
    this.owner = serviceTarget;
    this.delayMillis = delayMillis;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        ((SessionTimeoutHandler) this.owner).handleDelay(this.delayMillis);
        return;
      default:
        TimeoutScheduler timeoutScheduler = (TimeoutScheduler) this.owner;
        ((SyncStore) timeoutScheduler.host).tracker().update(this.delayMillis);
        // Cleared after the tracker update, so pendingTask stays set if update throws.
        timeoutScheduler.pendingTask = null;
        return;
    }
  }
}
