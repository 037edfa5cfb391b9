package app.database;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * getKey always returns the static KEY, so every instance answers to the same key. Lookup and
 * combination delegate to T3.b_2.
 */
public final class TransactionElement implements p5.g_2 {
    public static final p6.d_2 KEY = new p6.d_2(0);
    public final p5.f_2 transactionDispatcher;
    public final AtomicInteger activeCount = new AtomicInteger(0);

    public TransactionElement(p5.f_2 transactionDispatcher) {
        this.transactionDispatcher = transactionDispatcher;
    }

    @Override
    public final Object o(Object initial, y5.p_2 operation) {
        // Hands the initial value and this element to operation.l and returns its result
        // unchanged.
        return operation.l(initial, this);
    }

    @Override
    public final p5.i_2 p(p5.i_2 context) {
        return T3.b_2.Y(this, context);
    }

    @Override
    public final p5.h getKey() {
        return KEY;
    }

    @Override
    public final p5.g_2 l(p5.h key) {
        return T3.b_2.y(this, key);
    }

    @Override
    public final p5.i_2 c(p5.h key) {
        return T3.b_2.Q(this, key);
    }
}
