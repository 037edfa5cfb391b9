/*
 * Provides the atomic helper operations through sun.misc.Unsafe, addressing fields of
 * AbstractFuture and Waiter by offsets found once when the class loads. Compare-and-set calls go
 * to the three Unsafe...Cas helpers, and the waiter setters are plain stores by offset. Each
 * get-and-set method is built from a read followed by a compare-and-set to the sentinel, retried
 * in a loop.
 */
package app.concurrent.future;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import atomic.AtomicHelper;
import sun.misc.Unsafe;

public final class UnsafeAtomicHelper extends AtomicHelper {
        public static final Unsafe UNSAFE;
        public static final long valueOffset;
        public static final long waitersOffset;
        public static final long listenersOffset;
        public static final long nextOffset;
        public static final long threadOffset;

        static {
            Unsafe unsafe1;
            try {
                // getUnsafe may refuse with a SecurityException. The fallback then obtains the
                // instance through UnsafeLoader inside doPrivileged, and a failure there surfaces
                // as a RuntimeException carrying the original cause.
                unsafe1 = Unsafe.getUnsafe();
            } catch (SecurityException e) {
                try {
                    unsafe1 = (Unsafe) AccessController.doPrivileged(
                        new UnsafeLoader());
                } catch (PrivilegedActionException e2) {
                    throw new RuntimeException("Could not initialize intrinsics", e2.getCause());
                }
            }
            try {
                // Offsets are looked up by the field names u, t, s, a and b, so renaming any of
                // those fields makes class initialisation throw.
                waitersOffset = unsafe1.objectFieldOffset(AbstractFuture.class.getDeclaredField("u"));
                listenersOffset = unsafe1.objectFieldOffset(AbstractFuture.class.getDeclaredField("t"));
                valueOffset = unsafe1.objectFieldOffset(AbstractFuture.class.getDeclaredField("s"));
                threadOffset = unsafe1.objectFieldOffset(Waiter.class.getDeclaredField("a"));
                nextOffset = unsafe1.objectFieldOffset(Waiter.class.getDeclaredField("b"));
                UNSAFE = unsafe1;
            } catch (NoSuchFieldException e) {
                throw new RuntimeException((Throwable)e);
            }
        }

        @Override
        public final void setNext(Waiter waiter, Waiter next) {
            UNSAFE.putObject(waiter, nextOffset, next);
        }

        @Override
        public final void setThread(Waiter waiter, Thread thread) {
            UNSAFE.putObject(waiter, threadOffset, thread);
        }

        @Override
        public final boolean casListeners(AbstractFuture future, Listener expect, Listener update) {
            return UnsafeListenerCas.casListeners(UNSAFE, future, listenersOffset, expect, update);
        }

        @Override
        public final boolean casValue(AbstractFuture future, Object expect, Object update) {
            return UnsafeValueCas.casValue(UNSAFE, future, valueOffset, expect, update);
        }

        @Override
        public final boolean casWaiters(AbstractFuture future, Waiter expect, Waiter update) {
            return UnsafeWaiterCas.casWaiters(UNSAFE, future, waitersOffset, expect, update);
        }

        @Override
        public final Listener getAndSetListeners(AbstractFuture future) {
            Listener oldValue;
            do {
                // If the head is already EMPTY, it is returned with no write. Otherwise a failed
                // swap means another thread changed the field, so the loop reads it again. For
                // example, head L1 is read, another thread installs L2, the swap of L1 fails, and
                // the next pass swaps L2 for EMPTY and returns L2.
                Listener listener = oldValue = future.t;
                if (Listener.EMPTY == listener) {
                    break;
                }
            } while (!this.casListeners(future, oldValue, Listener.EMPTY));

            return oldValue;
        }

        @Override
        public final Waiter getAndSetWaiters(AbstractFuture future) {
            Waiter oldValue;
            do {
                Waiter waiter = oldValue = future.u;
                if (Waiter.TOMBSTONE == waiter) {
                    break;
                }
            } while (!this.casWaiters(future, oldValue, Waiter.TOMBSTONE));

            return oldValue;
        }
    }
