package app.main.home;

import M5.d0_2;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.briletix.sleepcenter.main.MainActivity;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Updates the toolbar title, news badge visibility and drawer lock on every destination change.
 */
public final class DestinationChangedListener implements r1.m_2 {

    public final MainActivity activity;
    /**
     * Must hold boxed Integer ids, because contains is called with the int destination id.
     */
    public final LinkedHashSet topLevelDestinations;

    public DestinationChangedListener(final MainActivity activity, final LinkedHashSet topLevelDestinations) {
        this.activity = activity;
        this.topLevelDestinations = topLevelDestinations;
    }

    @Override
    public final void a(final app.nav.G_2 navController, final app.nav.B_2 navDestination, final Bundle bundle) {
        final int defaultValue = MainActivity.DEFAULT_VALUE;
        final MainActivity activity = this.activity;
        z5.h.e(activity, "this$0");
        final Set topLevelDestinations = this.topLevelDestinations;
        z5.h.e(navController, "<anonymous parameter 0>");
        z5.h.e(navDestination, "destination");
        M6.c_2.b(g.g_2.j("Destination changed to ", navDestination.h()));
        View viewById;
        // binding must be set before any destination change; otherwise z5.h.g is called and null
        // is thrown.
        if (activity.binding != null) {
            viewById = ((Toolbar)activity.binding.state).findViewById(2131231689);
            // This destination gets a regular typeface and an HTML-formatted title from a string
            // resource. Every other destination gets its bold plain label.
            if (navDestination.z == 2131231293) {
                ((TextView)viewById).setTypeface(Typeface.DEFAULT);
                final String string = activity.getString(2131886584);
                CharSequence htmlText;
                // API 24 and above use the flags variant; older versions fall back to
                // single-argument Html.fromHtml.
                if (Build.VERSION.SDK_INT >= 24) {
                    htmlText = O.c_2.a(string, 63);
                }
                else {
                    htmlText = Html.fromHtml(string);
                }
                ((TextView)viewById).setText((CharSequence)htmlText);
            }
            else {
                ((TextView)viewById).setTypeface(Typeface.DEFAULT_BOLD);
                ((TextView)viewById).setText(navDestination.v);
            }
            // Mask 5 keeps newsBadgeValue and isMenuButtonVisible, so only badge visibility
            // changes and the 0 passed as count is ignored.
            if (topLevelDestinations.contains(navDestination.z)) {
                final MainViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    z5.h.g("viewModel");
                    throw null;
                }
                // Reads with k and repeats until badgeState.j accepts the copy.
                d0_2 badgeState;
                Object obj;
                do {
                    badgeState = viewModel.badgeState;
                    obj = badgeState.k();
                } while (!badgeState.j(obj, ViewState.copy$default((ViewState)obj, 0, true, false, 5)));
            }
            else {
                final MainViewModel viewModel2 = activity.viewModel;
                if (viewModel2 == null) {
                    z5.h.g("viewModel");
                    throw null;
                }
                d0_2 badgeState2;
                Object obj2;
                do {
                    badgeState2 = viewModel2.badgeState;
                    obj2 = badgeState2.k();
                } while (!badgeState2.j(obj2, ViewState.copy$default((ViewState)obj2, 0, false, false, 5)));
            }
            final int z = navDestination.z;
            // Lock mode 0 is DrawerLayout.LOCK_MODE_UNLOCKED and 1 is LOCK_MODE_LOCKED_CLOSED, so
            // the drawer stays shut on these two destinations.
            if (z != 2131231465 && z != 2131231293) {
                if (activity.binding == null) {
                    z5.h.g("binding");
                    throw null;
                }
                ((DrawerLayout)activity.binding.owner).setDrawerLockMode(0);
            }
            else {
                if (activity.binding == null) {
                    z5.h.g("binding");
                    throw null;
                }
                ((DrawerLayout)activity.binding.owner).setDrawerLockMode(1);
            }
        }
        else {
            z5.h.g("binding");
            throw null;
        }
    }
}
