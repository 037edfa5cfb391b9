/*
 * Holds one lazily built container whose BackgroundExecutors pool is reached by SwitchingExecutor
 * in mode 0 through getInstance().
 */
package app.background;

import app.common.CursorUtil;

// Lazily created singleton holding the background executors
public final class AppContainer extends CursorUtil {

    public static volatile AppContainer instance;

    // Posts work to the background thread pool
    public static final SwitchingExecutor mainExecutor = new SwitchingExecutor(0);
    public final BackgroundExecutors backgroundExecutors = new BackgroundExecutors();

    public AppContainer() {
        super(0);
    }

    public static AppContainer getInstance() {
        // Fast path: once the volatile field is set, callers return it without taking the lock.
        if (instance != null) {
            return instance;
        }
        synchronized (AppContainer.class) {
            // Re-checked under the class lock so two threads that both saw null at the first check
            // don't each build a container.
            if (instance == null) {
                instance = new AppContainer();
            }
        }
        return instance;
    }
}
