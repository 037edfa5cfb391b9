package app.sleep.dao;

import app.gltexture.NewsBinding;

import J5.B_2;
import J5.x_2;
import J5.z_2;

import l5.m_2;

import p5.d_2;

import r5.g_2;

import y5.p_2;

import b3.a_2;

/**
 * Holds a binding and a maximum age. The age is passed unchanged to a DeleteOlderThanContinuation
 * on every run.
 */
public final class UpdateTimeCoroutine extends g_2 implements p_2 {
    public final long $maxAge;
    public final NewsBinding this$0;

    public UpdateTimeCoroutine(NewsBinding newsBinding, long maxAge, d_2 continuation) {
        super(2, continuation);
        this.this$0 = newsBinding;
        this.$maxAge = maxAge;
    }

    @Override
    public final d_2 b(Object value, d_2 continuation) {
        // Each call returns a new instance with the same age and binding. The value argument is
        // unused.
        return new UpdateTimeCoroutine(this.this$0, this.$maxAge, continuation);
    }

    @Override
    public final Object l(Object coroutineScope, Object continuation) {
        // Throws ClassCastException unless the arguments are a z_2 and a d_2.
        return ((UpdateTimeCoroutine) b((z_2) coroutineScope, (d_2) continuation)).p(m_2.a);
    }

    @Override
    public final Object p(Object obj) {
        a_2.f0(obj);
        NewsBinding newsBinding = this.this$0;
        O5.e_2 coroutineScope = (O5.e_2) newsBinding.scope;
        DeleteOlderThanContinuation deleteOlderThanContinuation = new DeleteOlderThanContinuation(newsBinding, this.$maxAge, null);
        return B_2.n(coroutineScope, (x_2) newsBinding.coroutineContext, 0, deleteOlderThanContinuation, 2);
    }
}
