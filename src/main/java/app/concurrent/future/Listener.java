/*
 * Node of a singly linked list of tasks, each paired with the Executor that runs it, chained
 * through the mutable next field.
 */
package app.concurrent.future;

import java.util.concurrent.Executor;

public final class Listener {
        /**
         * Sentinel with a null task and executor; the atomic helpers swap it into a future to mark
         * its list as taken.
         */
        public static final Listener EMPTY = new Listener();

        public final Task listener;
        public final Executor executor;
        public Listener next;

        public Listener(Task listener, Executor executor) {
            this.listener = listener;
            this.executor = executor;
        }
        public Listener() {
            this.listener = null;
            this.executor = null;
        }
    }
