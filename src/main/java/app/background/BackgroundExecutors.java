package app.background;

import app.common.CursorUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Holds the background thread pool
public final class BackgroundExecutors extends CursorUtil {
    // Fixed pool of 4 threads
    public final ExecutorService threadPool = Executors.newFixedThreadPool(4, new ListItem());
    public Object value;

    public BackgroundExecutors() {
        super(0);
    }
}
