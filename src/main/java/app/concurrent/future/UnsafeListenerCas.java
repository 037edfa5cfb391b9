package app.concurrent.future;

import sun.misc.Unsafe;

public abstract class UnsafeListenerCas {
    // Retries the swap while the field still holds the expected value.
    public static boolean casListeners(Unsafe unsafe, AbstractFuture future, long offset, Listener expect, Listener update) {
        do {
            // A failed swap is retried as long as the field still references expect.
            if (unsafe.compareAndSwapObject(future, offset, expect, update)) {
                return true;
            }
        } while (unsafe.getObject(future, offset) == expect);
        return false;
    }
}
