/*
 * Carries resume state for NewsBinding.loadNews: p stores the incoming value in result and calls
 * loadNews again with null, null, false and this object.
 */
package app.sleep.dao;

import app.gltexture.NewsBinding;
import app.sleep.entity.Report;

import r5.c_2;

public final class ContinuationState extends c_2 {
    public int label;
    public Object result;
    public final NewsBinding this$0;
    public Report L$0;
    public boolean Z$0;

    public ContinuationState(NewsBinding newsBinding, c_2 continuation) {
        super(continuation);
        this.this$0 = newsBinding;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // The OR keeps the lower bits, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadNews(null, null, false, this);
    }
}
