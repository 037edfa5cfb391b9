package app.database;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * getKey always returns the static KEY, so every instance answers to the same key. Lookup and
 * combination delegate to CoroutineContext.Element.DefaultImpls.
 */
public final class TransactionElement implements CoroutineContext.Element {
    public static final CoroutineContext.Key<TransactionElement> KEY = new CoroutineContext.Key<TransactionElement>() { };
    public final ContinuationInterceptor transactionDispatcher;
    public final AtomicInteger activeCount = new AtomicInteger(0);

    public TransactionElement(ContinuationInterceptor transactionDispatcher) {
        this.transactionDispatcher = transactionDispatcher;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // Hands the initial value and this element to operation.invoke and returns its result
        // unchanged.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }
}
