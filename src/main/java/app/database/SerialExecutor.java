package app.database;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * A new task is dispatched directly only when nothing is active. Otherwise it waits in tasks in
 * arrival order.
 */
public final class SerialExecutor implements Executor {
    public Runnable active;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Object lock = new Object();

    public final void scheduleNext() {
        synchronized (this.lock) {
            Object objPoll = this.tasks.poll();
            Runnable runnable = (Runnable) objPoll;
            // An empty queue leaves active null, so the next execute call dispatches at once.
            this.active = (Runnable) objPoll;
            if (objPoll != null) {
                o.b_2.i0().a.b.execute(runnable);
            }
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        z5.h.e(command, "command");
        synchronized (this.lock) {
            // The A4.d_2 wrapper is queued in place of the raw command.
            this.tasks.offer(new A4.d_2(command, 20, this));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }
}
