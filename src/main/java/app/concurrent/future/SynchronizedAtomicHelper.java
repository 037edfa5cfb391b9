/*
 * Provides the atomic helper operations by locking on the future's own monitor instead of using
 * hardware compare-and-set. Each cas method compares the current field by reference and writes
 * update only on a match. The get-and-set methods read a field and replace it with its sentinel
 * under the same lock, so all of these operations exclude one another for a given future.
 */
package app.concurrent.future;

import atomic.AtomicHelper;

public final class SynchronizedAtomicHelper extends AtomicHelper {
        @Override
        public final void setNext(Waiter waiter, Waiter next) {
            // Plain write to the waiter's next link, with no lock taken.
            waiter.b = next;
        }

        @Override
        public final void setThread(Waiter waiter, Thread thread) {
            waiter.a = thread;
        }

        @Override
        public final boolean casListeners(AbstractFuture future, Listener expect, Listener update) {
            synchronized (future) {
                // The comparison is by reference, so an equal but distinct object does not count
                // as a match.
                if (future.t == expect) {
                    future.t = update;
                    return true;
                }
            }
            return false;
        }

        @Override
        public final boolean casValue(AbstractFuture future, Object expect, Object update) {
            synchronized (future) {
                if (future.s == expect) {
                    future.s = update;
                    return true;
                }
            }
            return false;
        }

        @Override
        public final boolean casWaiters(AbstractFuture future, Waiter expect, Waiter update) {
            synchronized (future) {
                if (future.u == expect) {
                    future.u = update;
                    return true;
                }
            }
            return false;
        }

        @Override
        public final Listener getAndSetListeners(AbstractFuture future) {
            Listener lastListeners;
            synchronized (future) {
                lastListeners = future.t;
                // The write is skipped when the sentinel is already there, and the sentinel itself
                // is then returned.
                if (lastListeners != Listener.EMPTY) {
                    future.t = Listener.EMPTY;
                }
            }
            return lastListeners;
        }

        @Override
        public final Waiter getAndSetWaiters(AbstractFuture future) {
            Waiter lastListeners;
            synchronized (future) {
                lastListeners = future.u;
                if (lastListeners != Waiter.TOMBSTONE) {
                    future.u = Waiter.TOMBSTONE;
                }
            }
            return lastListeners;
        }
    }
