/*
 * Routes Timber logging calls either to other trees or to Firebase Crashlytics, chosen by mode. In
 * mode 1 the overridden e, d, i and w pass the same arguments to the trees planted in Timber's
 * forest. In other modes they defer to Timber.Tree, which formats the message and passes it to
 * log, where the mode decides what is reported. Only these overloads are overridden, so in mode 1
 * any other Tree method, such as v, reaches log and throws AssertionError.
 */
package app.media;

/**
 * mode selects behaviour: 1 forwards each call to every planted tree; any other value uses
 * the superclass methods, and only 0 reports anything from log.
 */
public final class LogTree extends timber.log.Timber.Tree {
    public final int mode;

    public LogTree(int mode) {
        this.mode = mode;
    }

    @Override
    public void e(Throwable t) {
        switch (this.mode) {
            case 1: {
                // The array is built from the forest on every call, so the trees that receive the
                // throwable are those planted at that moment.
                timber.log.Timber.Tree[] trees = timber.log.Timber.Forest.forest().toArray(new timber.log.Timber.Tree[0]);
                for (timber.log.Timber.Tree tree : trees) {
                    tree.e(t);
                }
                return;
            }
            default:
                super.e(t);
                return;
        }
    }

    @Override
    public void d(String message, Object... args) {
        switch (this.mode) {
            case 1: {
                timber.log.Timber.Tree[] trees = timber.log.Timber.Forest.forest().toArray(new timber.log.Timber.Tree[0]);
                for (timber.log.Timber.Tree tree : trees) {
                    tree.d(message, args);
                }
                return;
            }
            default:
                super.d(message, args);
                return;
        }
    }

    @Override
    public void e(String message, Object... args) {
        switch (this.mode) {
            case 1: {
                timber.log.Timber.Tree[] trees = timber.log.Timber.Forest.forest().toArray(new timber.log.Timber.Tree[0]);
                for (timber.log.Timber.Tree tree : trees) {
                    tree.e(message, args);
                }
                return;
            }
            default:
                super.e(message, args);
                return;
        }
    }

    @Override
    public final void log(int priority, String tag, String message, Throwable t) {
        switch (this.mode) {
            case 0: {
                int shift = 6 >> 2;
                // Verbose (2) and debug (3) messages are not reported.
                if (priority != 2) {
                    int scaled = shift << 3;
                    if (priority != 3) {
                        // An exception is recorded; without one, the message is logged.
                        if (t != null) {
                            // When a throwable is present, only it is recorded and the message
                            // text is dropped; for example, an error logged with both an exception
                            // and text sends just the exception.
                            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(t);
                        } else {
                            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message);
                        }
                    }
                }
                return;
            }
            case 1:
                // Mode 1 overrides every other logging method, so reaching log in that mode means
                // one was missed.
                throw new AssertionError("Missing override for log method.");
            default:
                return;
        }
    }

    @Override
    public void i(String message, Object... args) {
        switch (this.mode) {
            case 1: {
                timber.log.Timber.Tree[] trees = timber.log.Timber.Forest.forest().toArray(new timber.log.Timber.Tree[0]);
                for (timber.log.Timber.Tree tree : trees) {
                    tree.i(message, args);
                }
                return;
            }
            default:
                super.i(message, args);
                return;
        }
    }

    @Override
    public void w(String message, Object... args) {
        switch (this.mode) {
            case 1: {
                timber.log.Timber.Tree[] trees = timber.log.Timber.Forest.forest().toArray(new timber.log.Timber.Tree[0]);
                for (timber.log.Timber.Tree tree : trees) {
                    tree.w(message, args);
                }
                return;
            }
            default:
                super.w(message, args);
                return;
        }
    }
}
