package app.main.home;

import android.widget.TextView;

import com.briletix.sleepcenter.main.MainActivity;

import app.media.AppUtils;

/**
 * Applies each ViewState to the menu button and both news badges.
 */
public final class NewsBadgeUpdater extends r5.g_2 implements y5.p_2 {

    public final MainActivity activity;
    public Object badgeState;

    public NewsBadgeUpdater(final MainActivity activity, final p5.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final p5.d_2 b(final Object o, final p5.d_2 continuation) {
        // Each call gets a new instance holding the emitted ViewState, so badgeState belongs to
        // that run only.
        final NewsBadgeUpdater badgeUpdater = new NewsBadgeUpdater(this.activity, continuation);
        badgeUpdater.badgeState = o;
        return badgeUpdater;
    }

    @Override
    public final Object l(final Object o, final Object o2) {
        return ((NewsBadgeUpdater) this.b((ViewState)o, (p5.d_2) o2)).p(l5.m_2.a);
    }

    @Override
    public final Object p(final Object o) {
        b3.a_2.f0(o);
        final ViewState viewState = (ViewState)this.badgeState;
        final MainActivity activity = this.activity;
        final T3.b_2 m = activity.m();
        if (m != null) {
            m.k0(viewState.isMenuButtonVisible);
        }
        // binding and newsBadgeInMenu must both be set; if either is missing, the call throws
        // after z5.h.g.
        if (this.activity.binding != null) {
            ((TextView)this.activity.binding.newsBadge).setText((CharSequence)String.valueOf(viewState.newsBadgeValue));
            final TextView navItemBadge = this.activity.newsBadgeInMenu;
            if (navItemBadge != null) {
                navItemBadge.setText((CharSequence)String.valueOf(viewState.newsBadgeValue));
                // For example, ViewState(3, true, true) shows both badges. A count of 0, or either
                // flag false, makes both invisible.
                if (viewState.isMenuButtonVisible && viewState.isNewsBadgeVisible && viewState.newsBadgeValue > 0) {
                    if (this.activity.binding != null) {
                        AppUtils.show2((TextView)this.activity.binding.newsBadge);
                        final TextView navItemBadge2 = this.activity.newsBadgeInMenu;
                        if (navItemBadge2 != null) {
                            AppUtils.show2(navItemBadge2);
                        }
                        else {
                            z5.h.g("newsBadgeInMenu");
                            throw null;
                        }
                    }
                    else {
                        z5.h.g("binding");
                        throw null;
                    }
                }
                else if (this.activity.binding != null) {
                    AppUtils.makeInvisible((TextView)this.activity.binding.newsBadge);
                    final TextView badgeInMenu = this.activity.newsBadgeInMenu;
                    if (badgeInMenu != null) {
                        AppUtils.makeInvisible(badgeInMenu);
                    }
                    else {
                        z5.h.g("newsBadgeInMenu");
                        throw null;
                    }
                }
                else {
                    z5.h.g("binding");
                    throw null;
                }
                return l5.m_2.a;
            }
            z5.h.g("newsBadgeInMenu");
            throw null;
        }
        z5.h.g("binding");
        throw null;
    }
}
