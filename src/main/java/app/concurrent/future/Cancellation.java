/*
 * Records whether a future was cancelled, with an optional cause, and sets up two shared instances
 * without a cause when the class loads.
 */
package app.concurrent.future;

public final class Cancellation {
        public static Cancellation NOT_CANCELLED;
        public static Cancellation CANCELLED;
        public final boolean cancelled;
        public final RuntimeException cause;

        public Cancellation(boolean cancelled, RuntimeException cause) {
            this.cancelled = cancelled;
            this.cause = cause;
        }

        // The shared instances are left null when cancellation causes are skipped.
        static {
            // The flag is read from AbstractFuture once, during class initialisation, so its value
            // at that moment fixes the shared instances for the life of the class.
            if (AbstractFuture.skipCancellationCauses) {
                NOT_CANCELLED = null;
                CANCELLED = null;
            } else {
                NOT_CANCELLED = new Cancellation(false, null);
                CANCELLED = new Cancellation(true, null);
            }
        }
    }
