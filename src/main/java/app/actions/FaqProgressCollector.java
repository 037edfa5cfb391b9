package app.actions;

import android.app.Dialog;

import com.briletix.sleepcenter.more.FaqFragment;

import l5.m_2;

import p5.d_2;

import r5.g_2;

import y5.p_2;

import z5.h;

/**
 * Collector step for the progress flag: true shows the fragment's progress dialog, and false
 * cancels it.
 */
public final class FaqProgressCollector extends g_2 implements p_2 {
    public boolean Z$0;
    public final FaqFragment fragment;

    public FaqProgressCollector(FaqFragment faqFragment, d_2 continuation) {
        super(2, continuation);
        this.fragment = faqFragment;
    }

    @Override
    public final d_2 b(Object obj, d_2 continuation) {
        // Each value gets a fresh instance holding the flag in Z$0, so no step sees another step's
        // value.
        FaqProgressCollector faqProgressCollector = new FaqProgressCollector(this.fragment, continuation);
        faqProgressCollector.Z$0 = ((Boolean) obj).booleanValue();
        return faqProgressCollector;
    }

    @Override
    public final Object p(Object obj) {
        b3.a_2.f0(obj);
        // progressHUD must be set before the first value arrives, or the null branch ends in a
        // throw.
        if (this.Z$0) {
            Dialog dialog = this.fragment.progressHUD;
            if (dialog != null) {
                dialog.show();
            } else {
                h.g("progressHUD");
                throw null;
            }
        } else {
            Dialog dialog = this.fragment.progressHUD;
            if (dialog != null) {
                dialog.cancel();
            } else {
                h.g("progressHUD");
                throw null;
            }
        }
        return m_2.a;
    }

    @Override
    public final Object l(Object obj, Object continuation) {
        ((Boolean) obj).booleanValue();
        // Stores the incoming flag through b, then runs p on the new instance straight away.
        return ((FaqProgressCollector) b((Boolean) obj, (d_2) continuation)).p(m_2.a);
    }
}
