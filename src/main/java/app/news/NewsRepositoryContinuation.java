/*
 * Continuation for a suspended NewsRefresher.refreshNews call. Each resume stores the incoming
 * result, flags label and re-enters refreshNews with this same object, so state kept in its fields
 * survives between suspensions.
 */
package app.news;

import app.media.NewsRefresher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

// Continuation state for NewsRefresher.refreshNews
public final class NewsRepositoryContinuation extends ContinuationImpl {
    public NewsRefresher repository;
    public Iterator iterator;
    public NewsItem currentItem;
    public int label;
    public Object result;
    public Object resultValue;
    public final NewsRefresher outer;

    public NewsRepositoryContinuation(NewsRefresher outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // Sets the sign bit, the Kotlin convention telling refreshNews that it is being resumed
        // with this continuation rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.outer.refreshNews(this);
    }
}
