/*
 * Holds the suspension state of ProductRepository.collectCatalog: when the awaited result arrives,
 * invokeSuspend stores it in result and calls collectCatalog again with this object so it can
 * resume.
 */
package app.billing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Pair;

import java.io.Serializable;

public final class DelegatingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object value;
    public Pair[] frames;
    public Serializable savedState;
    public String tag;
    public int index;
    public final ProductRepository owner;

    public DelegatingContinuation(ProductRepository productRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = productRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectCatalog(this);
    }
}
