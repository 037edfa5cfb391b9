package app.actions;

import android.content.Intent;

import com.briletix.sleepcenter.more.MoreFragment;

import M5.h;

import l5.m_2;

import app.media.AppUtils;

import p5.d_2;

/**
 * Handles values from a flow. Kind 0 expects Intents and passes them to moreFragment.R; any other
 * kind expects review requests and navigates.
 */
public final class MoreEffectHandler implements h {
    public final int kind;
    public final MoreFragment fragment;

    public MoreEffectHandler(MoreFragment moreFragment, int kind) {
        this.kind = kind;
        this.fragment = moreFragment;
    }

    @Override
    public final Object a(Object obj, d_2 continuation) {
        MoreFragment moreFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Intent intent = (Intent) obj;
                moreFragment.R(intent);
                return m_2.a;
            default:
                // The cast throws for any other type, so this check only filters out null.
                if (((ReviewRequest) obj) instanceof ReviewRequest) {
                    r1.a_2 navDirections = new r1.a_2(2131230796);
                    AppUtils.navigateToCurrentFragment(moreFragment, navDirections);
                }
                return m_2.a;
        }
    }
}
