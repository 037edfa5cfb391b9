package app.main.home;

import com.briletix.sleepcenter.main.MainActivity;

/**
 * Shows welcomePopup for true and cancels it for false. welcomePopup must be set, or the call
 * throws after z5.h.g.
 */
public final class WelcomePopupUpdater extends r5.g_2 implements y5.p_2 {

    public boolean welcomePopupShown;
    public final MainActivity activity;

    public WelcomePopupUpdater(final MainActivity activity, final p5.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final p5.d_2 b(final Object o, final p5.d_2 continuation) {
        final WelcomePopupUpdater welcomePopupUpdater = new WelcomePopupUpdater(this.activity, continuation);
        welcomePopupUpdater.welcomePopupShown = (Boolean)o;
        return welcomePopupUpdater;
    }

    @Override
    public final Object l(final Object o, final Object o2) {
        final Boolean shown = (Boolean)o;
        shown.booleanValue();
        ((WelcomePopupUpdater) this.b(shown, (p5.d_2) o2)).p(l5.m_2.a);
        return l5.m_2.a;
    }

    @Override
    public final Object p(final Object o) {
        b3.a_2.f0(o);
        if (this.welcomePopupShown) {
            if (this.activity.welcomePopup != null) {
                this.activity.welcomePopup.show();
            }
            else {
                z5.h.g("welcomePopup");
                throw null;
            }
        }
        else if (this.activity.welcomePopup != null) {
            this.activity.welcomePopup.cancel();
        }
        else {
            z5.h.g("welcomePopup");
            throw null;
        }
        return l5.m_2.a;
    }
}
