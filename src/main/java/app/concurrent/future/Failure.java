package app.concurrent.future;

import java.util.Objects;

import com.google.android.gms.internal.play_billing.a0_2;

public final class Failure {
        // Built once when the class loads; the instance is not kept.
        static {
            new Failure(
                    new a0_2(
                            "Failure occurred while trying to finish a future.",
                            1));
        }
        public final Throwable cause;

        public Failure(Throwable exception) {
            // A null exception fails here with NullPointerException, so cause is never null.
            cause = (Throwable) Objects.requireNonNull(exception);
        }
    }
