package app.main.home;

import android.view.View;

import com.briletix.sleepcenter.main.MainActivity;

/**
 * Only c acts; a and b do nothing beyond passing drawerView to z5.h.e.
 */
public final class NavDrawerListener implements g0.c_2 {

    public final MainActivity activity;
    public final app.nav.G_2 navController;
    public final app.nav.J_2 navOptions;

    public NavDrawerListener(final MainActivity activity, final app.nav.G_2 navController, final app.nav.J_2 navOptions) {
        this.activity = activity;
        this.navController = navController;
        this.navOptions = navOptions;
    }

    @Override
    public final void a(final View view) {
        z5.h.e(view, "drawerView");
    }

    @Override
    public final void b(final View view) {
        z5.h.e(view, "drawerView");
    }

    @Override
    public final void c(final View view) {
        z5.h.e(view, "drawerView");
        final app.nav.B_2 destination = this.navController.g();
        final MainActivity activity = this.activity;
        // Navigates to activity.pendingState unless the current destination already has that id. A
        // null current destination always navigates.
        if (destination == null || activity.pendingState != destination.z) {
            this.navController.m(activity.pendingState, null, this.navOptions);
        }
    }
}
