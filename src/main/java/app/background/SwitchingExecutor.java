package app.background;

import java.util.concurrent.Executor;

// Mode 0: posts the task to the shared background thread pool.
// Any other mode: runs the task on the caller's thread.
public final class SwitchingExecutor implements Executor {
    public final int executionMode;

    public SwitchingExecutor(int mode) {
        this.executionMode = mode;
    }

    @Override
    public final void execute(Runnable r) {
        switch (executionMode) {
            case 0:
                AppContainer.getInstance().backgroundExecutors.threadPool.execute(r);
                return;
            default:
                r.run();
                return;
        }
    }
}
