package app.concurrent.future;

import sun.misc.Unsafe;

public abstract class UnsafeWaiterCas {
    // Retries the swap while the field still holds the expected value.
    public static boolean casWaiters(Unsafe unsafe, AbstractFuture future, long offset, Waiter expect, Waiter update) {
        do {
            // Returns false only after a failed swap finds the field no longer holding expect.
            if (unsafe.compareAndSwapObject(future, offset, expect, update)) {
                return true;
            }
        } while (unsafe.getObject(future, offset) == expect);
        return false;
    }
}
