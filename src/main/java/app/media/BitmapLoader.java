/*
 * Decodes one drawable resource into a Bitmap inside a coroutine. create binds a new instance to
 * the same repository and resource id, invoke runs it at once, and invokeSuspend returns
 * BitmapFactory's result for the owner app's resources.
 */
package app.media;

import android.graphics.BitmapFactory;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppRepository owner;
    public final int resId;

    public BitmapLoader(AppRepository owner, int resId, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.resId = resId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BitmapLoader(this.owner, this.resId, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BitmapLoader) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is thrown here, so decoding happens only after a successful
        // resume.
        ResultKt.throwOnFailure(result);
        return BitmapFactory.decodeResource(this.owner.app.getResources(), this.resId);
    }
}
