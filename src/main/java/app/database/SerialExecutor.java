/*
 * Runs submitted commands one at a time, in submission order, on the IO thread executor from
 * ArchTaskExecutor. The lock guards both the queue and the active field.
 */
package app.database;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import androidx.arch.core.executor.ArchTaskExecutor;

import kotlin.jvm.internal.Intrinsics;

public final class SerialExecutor implements Executor {
    public Runnable active;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Object lock = new Object();

    /**
     * Records the polled wrapper as active even when the queue is empty, so active drops back to
     * null and the next execute starts the chain again.
     */
    public final void scheduleNext() {
        synchronized (this.lock) {
            Object objPoll = this.tasks.poll();
            Runnable runnable = (Runnable) objPoll;
            this.active = (Runnable) objPoll;
            if (objPoll != null) {
                ArchTaskExecutor.getIOThreadExecutor().execute(runnable);
            }
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        Intrinsics.checkNotNullParameter(command, "command");
        synchronized (this.lock) {
            // A wrapper is queued in place of the raw command: it runs the command, then the next task.
            this.tasks.offer(() -> {
                try {
                    command.run();
                } finally {
                    scheduleNext();
                }
            });
            // A null active means nothing is running, so this call must start the chain; otherwise
            // the running wrapper's finally block picks up the new task.
            if (this.active == null) {
                scheduleNext();
            }
        }
    }
}
