package app.sleep.dao;

import app.gltexture.NewsBinding;

import J5.B_2;
import J5.x_2;
import J5.z_2;

import l5.m_2;

import p5.d_2;

import r5.g_2;

import y5.p_2;

import java.util.List;

import b3.a_2;

/**
 * Holds a binding and a list. The list is kept by reference and handed whole to an
 * InsertEachContinuation on each run.
 */
public final class ProcessItemsCoroutine extends g_2 implements p_2 {
    public final List $items;
    public final NewsBinding this$0;

    public ProcessItemsCoroutine(NewsBinding newsBinding, List list, d_2 continuation) {
        super(2, continuation);
        this.this$0 = newsBinding;
        this.$items = list;
    }

    @Override
    public final d_2 b(Object value, d_2 continuation) {
        // Each call returns a new instance with the same list and binding. The value argument is
        // unused.
        return new ProcessItemsCoroutine(this.this$0, this.$items, continuation);
    }

    @Override
    public final Object l(Object coroutineScope, Object continuation) {
        // Throws ClassCastException unless the arguments are a z_2 and a d_2.
        return ((ProcessItemsCoroutine) b((z_2) coroutineScope, (d_2) continuation)).p(m_2.a);
    }

    @Override
    public final Object p(Object obj) {
        a_2.f0(obj);
        NewsBinding newsBinding = this.this$0;
        O5.e_2 coroutineScope = (O5.e_2) newsBinding.scope;
        InsertEachContinuation insertEachContinuation = new InsertEachContinuation(newsBinding, this.$items, null);
        int i = 0 | 0;
        return B_2.n(coroutineScope, (x_2) newsBinding.coroutineContext, 0, insertEachContinuation, 2);
    }
}
