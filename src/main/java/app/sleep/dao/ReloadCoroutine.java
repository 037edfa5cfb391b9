package app.sleep.dao;

import app.gltexture.NewsBinding;
import app.sleep.entity.Recording;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/**
 * Holds one binding and one recording. Each run passes a DeleteRecordContinuation for that
 * recording to launch.
 */
public final class ReloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Recording $item;
    public final NewsBinding this$0;

    public ReloadCoroutine(NewsBinding newsBinding, Recording recording, Continuation continuation) {
        super(2, continuation);
        this.this$0 = newsBinding;
        this.$item = recording;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call returns a new instance with the same binding and recording. The value argument
        // is unused.
        return new ReloadCoroutine(this.this$0, this.$item, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Throws ClassCastException unless the arguments are a CoroutineScope and a Continuation.
        return ((ReloadCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        NewsBinding newsBinding = this.this$0;
        DeleteRecordContinuation block = new DeleteRecordContinuation(newsBinding, this.$item, null);
        return BuildersKt.launch(newsBinding.scope, newsBinding.coroutineContext, CoroutineStart.DEFAULT, block);
    }
}
