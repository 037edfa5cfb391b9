package app.audio;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

/**
 * Serial worker of an AudioRecorder: tasks run one at a time on a single background thread, in
 * the order they were queued.
 */
public final class TaskQueue {
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(), runnable -> {
                Thread thread = new Thread(runnable, "AudioRecorder");
                thread.setDaemon(true);
                return thread;
            });

    /** Queues task to run after every task queued before it. */
    public void enqueue(Function0 task) {
        executor.execute(task::invoke);
    }

    /** Drops the queued tasks that have not started; a running task finishes. */
    public void cancel() {
        executor.getQueue().clear();
    }

    /** Blocks until every task queued so far has run. */
    public void awaitIdle() {
        try {
            executor.submit(() -> { }).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }
}
