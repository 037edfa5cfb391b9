/*
 * Implements the atomic helper operations on futures and waiters through five field updaters
 * supplied by the caller, one for each field it touches. The two waiter setters use lazy, ordered
 * stores. The three compare-and-set methods loop until they either swap or read a different
 * current value. The two get-and-set methods swap in a sentinel, Listener.EMPTY or
 * Waiter.TOMBSTONE, in one atomic step and hand back what was there before, so only one caller
 * receives a given list.
 */
package app.concurrent.future;

import atomic.AtomicHelper;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterHelper extends AtomicHelper {
        public final AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater;
        public final AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater;
        public final AtomicReferenceFieldUpdater<AbstractFuture, Waiter> waitersUpdater;
        public final AtomicReferenceFieldUpdater<AbstractFuture, Listener> listenersUpdater;
        public final AtomicReferenceFieldUpdater<AbstractFuture, Object> valueUpdater;

        public AtomicUpdaterHelper(
            AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater,
            AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater,
            AtomicReferenceFieldUpdater<AbstractFuture, Waiter> waitersUpdater,
            AtomicReferenceFieldUpdater<AbstractFuture, Listener> listenersUpdater,
            AtomicReferenceFieldUpdater<AbstractFuture, Object> valueUpdater) {
            this.threadUpdater = threadUpdater;
            this.nextUpdater = nextUpdater;
            this.waitersUpdater = waitersUpdater;
            this.listenersUpdater = listenersUpdater;
            this.valueUpdater = valueUpdater;
        }

        @Override
        public final void setNext(Waiter waiter, Waiter next) {
            // lazySet is an ordered store without a full volatile fence, so other threads may see
            // the new link a little later than they would after a volatile write.
            this.nextUpdater.lazySet(waiter, next);
        }

        @Override
        public final void setThread(Waiter waiter, Thread newValue) {
            this.threadUpdater.lazySet(waiter, newValue);
        }

        @Override
        public final boolean casListeners(AbstractFuture future, Listener expect, Listener update) {
            // Retries only while the field still equals expect. Once a different value is read,
            // the method gives up with false; a successful swap returns true.
            while (!this.listenersUpdater.compareAndSet(future, expect, update)) {
                if (this.listenersUpdater.get(future) != expect) {
                    return false;
                }
            }

            return true;
        }

        @Override
        public final boolean casValue(AbstractFuture future, Object expect, Object update) {
            while (!this.valueUpdater.compareAndSet(future, expect, update)) {
                if (this.valueUpdater.get(future) != expect) {
                    return false;
                }
            }

            return true;
        }

        @Override
        public final boolean casWaiters(AbstractFuture future, Waiter expect, Waiter update) {
            while (!this.waitersUpdater.compareAndSet(future, expect, update)) {
                if (this.waitersUpdater.get(future) != expect) {
                    return false;
                }
            }

            return true;
        }

        @Override
        public final Listener getAndSetListeners(AbstractFuture future) {
            // This swap is unconditional: if the field already holds EMPTY, EMPTY is written again
            // and returned.
            Listener oldValue = this.listenersUpdater.getAndSet(future, Listener.EMPTY);
            return oldValue;
        }

        @Override
        public final Waiter getAndSetWaiters(AbstractFuture future) {
            Waiter oldValue = this.waitersUpdater.getAndSet(future, Waiter.TOMBSTONE);
            return oldValue;
        }
    }
