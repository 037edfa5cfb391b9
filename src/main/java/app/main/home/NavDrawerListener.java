/*
 * Finishes drawer navigation once the drawer has closed. MusicLibraryResultListener stores the
 * picked menu item id in activity.pendingState and closes the drawer. onDrawerClosed then
 * navigates to that id with the NavOptions given at construction.
 */
package app.main.home;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.briletix.sleepcenter.main.MainActivity;

/**
 * Only onDrawerClosed acts; the others do nothing beyond checking drawerView.
 */
public final class NavDrawerListener implements DrawerLayout.DrawerListener {

    public final MainActivity activity;
    public final NavController navController;
    public final NavOptions navOptions;

    public NavDrawerListener(final MainActivity activity, final NavController navController, final NavOptions navOptions) {
        this.activity = activity;
        this.navController = navController;
        this.navOptions = navOptions;
    }

    @Override
    public final void onDrawerOpened(final View view) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
    }

    @Override
    public final void onDrawerSlide(final View view, final float slideOffset) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
    }

    @Override
    public final void onDrawerStateChanged(final int newState) {
    }

    @Override
    public final void onDrawerClosed(final View view) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
        final NavDestination destination = this.navController.getCurrentDestination();
        final MainActivity activity = this.activity;
        // Skips navigation when the current destination already has the pending id, so picking the
        // current screen only closes the drawer. With no current destination it always navigates.
        if (destination == null || activity.pendingState != destination.getId()) {
            this.navController.navigate(activity.pendingState, null, this.navOptions);
        }
    }
}
