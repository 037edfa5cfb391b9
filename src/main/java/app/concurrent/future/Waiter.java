package app.concurrent.future;

public final class Waiter {
        /**
         * Built with the no-argument-free constructor so that it records no thread.
         */
        public static final Waiter TOMBSTONE = new Waiter(0);
        // a: waiting thread, b: next waiter; both are looked up by name via reflection.
        public volatile Thread a;
        public volatile Waiter b;

        public Waiter() {
            // Stores the constructing thread in a, so the Waiter is tied to whichever thread
            // created it.
            AbstractFuture.ATOMIC_HELPER.setThread(this, Thread.currentThread());
        }

        public Waiter(int unused) {}
    }
