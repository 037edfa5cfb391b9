/*
 * Launches a BatchInsertContinuation over an ArrayList of items in a NewsBinding's scope and
 * coroutineContext. invoke makes a fresh copy through create and runs invokeSuspend on it.
 * invokeSuspend returns the Job from launch without waiting for the batch block.
 */
package app.sleep.dao;

import app.gltexture.NewsBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlin.ResultKt;

public final class RefreshListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The same ArrayList reference given to the constructor is passed to BatchInsertContinuation,
     * with no copy made here.
     */
    public final ArrayList $items;
    public final NewsBinding this$0;

    public RefreshListCoroutine(NewsBinding newsBinding, ArrayList list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = newsBinding;
        this.$items = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create drops its first argument and keeps the list and the binding, giving each run a
        // fresh instance.
        return new RefreshListCoroutine(this.this$0, this.$items, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Throws ClassCastException unless the arguments are a CoroutineScope and a Continuation.
        return ((RefreshListCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure in obj, so no batch is launched after it.
        ResultKt.throwOnFailure(obj);
        NewsBinding newsBinding = this.this$0;
        CoroutineScope coroutineScope = newsBinding.scope;
        BatchInsertContinuation batchInsertContinuation = new BatchInsertContinuation(newsBinding, this.$items);
        return BuildersKt.launch(coroutineScope, newsBinding.coroutineContext, CoroutineStart.DEFAULT, batchInsertContinuation);
    }
}
