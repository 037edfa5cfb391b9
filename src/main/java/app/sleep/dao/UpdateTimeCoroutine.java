/*
 * Launches a DeleteOlderThanContinuation, built from a NewsBinding and a long maxAge, in the
 * binding's scope and coroutineContext. invoke makes a fresh copy through create and runs
 * invokeSuspend on it. invokeSuspend returns the Job without waiting for that block.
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

import kotlin.ResultKt;

public final class UpdateTimeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed on unchanged with no range check, so zero or negative values reach
     * DeleteOlderThanContinuation as given.
     */
    public final long $maxAge;
    public final NewsBinding this$0;

    public UpdateTimeCoroutine(NewsBinding newsBinding, long maxAge, Continuation continuation) {
        super(2, continuation);
        this.this$0 = newsBinding;
        this.$maxAge = maxAge;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies maxAge and the binding into a new instance; value is ignored.
        return new UpdateTimeCoroutine(this.this$0, this.$maxAge, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Throws ClassCastException unless the arguments are a CoroutineScope and a Continuation.
        return ((UpdateTimeCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure in obj before anything is launched.
        ResultKt.throwOnFailure(obj);
        NewsBinding newsBinding = this.this$0;
        CoroutineScope coroutineScope = newsBinding.scope;
        DeleteOlderThanContinuation deleteOlderThanContinuation = new DeleteOlderThanContinuation(newsBinding, this.$maxAge);
        return BuildersKt.launch(coroutineScope, newsBinding.coroutineContext, CoroutineStart.DEFAULT, deleteOlderThanContinuation);
    }
}
