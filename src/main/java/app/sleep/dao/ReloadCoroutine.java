/*
 * Builds a DeleteRecordContinuation for one recording and passes it to B_2.n together with the
 * NewsBinding's scope and coroutineContext; l runs p on a fresh copy made by b.
 */
package app.sleep.dao;

import app.gltexture.NewsBinding;
import app.sleep.entity.Recording;

import J5.B_2;
import J5.x_2;
import J5.z_2;

import l5.m_2;

import p5.d_2;

import r5.g_2;

import y5.p_2;

import b3.a_2;

public final class ReloadCoroutine extends g_2 implements p_2 {
    public final Recording $item;
    public final NewsBinding this$0;

    public ReloadCoroutine(NewsBinding newsBinding, Recording recording, d_2 continuation) {
        super(2, continuation);
        this.this$0 = newsBinding;
        this.$item = recording;
    }

    @Override
    public final d_2 b(Object value, d_2 continuation) {
        return new ReloadCoroutine(this.this$0, this.$item, continuation);
    }

    @Override
    public final Object l(Object coroutineScope, Object continuation) {
        // Throws ClassCastException unless the arguments are a z_2 and a d_2.
        return ((ReloadCoroutine) b((z_2) coroutineScope, (d_2) continuation)).p(m_2.a);
    }

    @Override
    public final Object p(Object obj) {
        a_2.f0(obj);
        NewsBinding newsBinding = this.this$0;
        DeleteRecordContinuation block = new DeleteRecordContinuation(newsBinding, this.$item, null);
        // The scope and context are cast to O5.e_2 and x_2, so other types fail here; the value
        // from B_2.n is returned as is.
        return B_2.n((O5.e_2) newsBinding.scope, (x_2) newsBinding.coroutineContext, 0, block, 2);
    }
}
