/*
 * Resume record for a suspended NewsBinding.load call, holding a result and a label. invokeSuspend
 * stores the delivered result and sets the sign bit of label before calling load again with a null
 * first argument.
 */
package app.media;

import app.gltexture.NewsBinding;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NewsBinding owner;

    public SuspendStateContinuation(NewsBinding owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Whatever load returns is passed on to the caller.
        return this.owner.load(null, this);
    }
}
