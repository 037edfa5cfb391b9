package app.compat;

import android.graphics.Outline;
import android.graphics.Path;

/**
 * Forwards to the framework {@link Outline} path API.
 */
public abstract class OutlineCompat {

    public static void setOutlinePath(Outline outline, Path path) {
        // Delegates so that both entry points share one implementation.
        WindowInsetsAnimationCompat.setOutlinePath(outline, path);
    }
}
