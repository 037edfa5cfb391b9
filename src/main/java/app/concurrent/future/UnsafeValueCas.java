package app.concurrent.future;

import sun.misc.Unsafe;

public abstract class UnsafeValueCas {
    // Retries the swap while the field still holds the expected value.
    public static boolean casValue(Unsafe unsafe, AbstractFuture future, long offset, Object expect, Object update) {
        do {
            // The comparison is by reference; false means another object had already replaced
            // expect.
            if (unsafe.compareAndSwapObject(future, offset, expect, update)) {
                return true;
            }
        } while (unsafe.getObject(future, offset) == expect);
        return false;
    }
}
