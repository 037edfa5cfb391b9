/*
 * Reacts to every navigation change in the main activity by retitling the toolbar, updating the
 * news badge state in MainViewModel and locking or unlocking the side drawer. The title step,
 * badge step and drawer step run in that order within one callback. All three need the activity's
 * binding, and the badge step also needs its viewModel; a missing one throws. The visibility flag
 * written here and the count written by MainViewModel.updateNewsBadge both land in the same
 * badgeState flow, each write replacing only its own field.
 */
package app.main.home;

import androidx.core.text.HtmlCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import kotlinx.coroutines.flow.MutableStateFlow;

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

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {

    public final MainActivity activity;
    /**
     * Destination ids for which the news badge is made visible. contains is called with the boxed
     * int id, so entries must be Integer values to match.
     */
    public final LinkedHashSet topLevelDestinations;

    public DestinationChangedListener(final MainActivity activity, final LinkedHashSet topLevelDestinations) {
        this.activity = activity;
        this.topLevelDestinations = topLevelDestinations;
    }

    @Override
    public final void onDestinationChanged(final NavController navController, final NavDestination navDestination, final Bundle bundle) {
        final int defaultValue = MainActivity.DEFAULT_VALUE;
        final MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        final Set topLevelDestinations = this.topLevelDestinations;
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        Timber.d("Destination changed to " + navDestination);
        View viewById;
        // binding must be set before any destination change; otherwise
        // throwUninitializedPropertyAccessException is called and null
        // is thrown.
        if (activity.binding != null) {
            // Cast to TextView below, so the view with this id inside the toolbar must be a
            // TextView or the cast throws.
            viewById = ((Toolbar)activity.binding.toolbar).findViewById(2131231689);
            // One destination gets a regular-weight title built from HTML markup in a string
            // resource; every other destination gets its plain label in bold.
            if (navDestination.getId() == 2131231293) {
                ((TextView)viewById).setTypeface(Typeface.DEFAULT);
                final String string = activity.getString(2131886584);
                CharSequence htmlText;
                // HtmlCompat with flags is used on API 24 and up; older levels fall back to the
                // single-argument Html.fromHtml.
                if (Build.VERSION.SDK_INT >= 24) {
                    htmlText = HtmlCompat.fromHtml(string, 63);
                }
                else {
                    htmlText = Html.fromHtml(string);
                }
                ((TextView)viewById).setText((CharSequence)htmlText);
            }
            else {
                ((TextView)viewById).setTypeface(Typeface.DEFAULT_BOLD);
                ((TextView)viewById).setText(navDestination.getLabel());
            }
            // With mask 5 (bits 1 and 4) the count and menu button flag come from the current
            // value and only isNewsBadgeVisible is replaced. So ViewState(3, false, true) becomes
            // ViewState(3, true, true) here, and ViewState(3, true, true) becomes ViewState(3,
            // false, true) in the other branch.
            if (topLevelDestinations.contains(navDestination.getId())) {
                final MainViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Reads the value and repeats until badgeState.compareAndSet accepts the copy.
                MutableStateFlow badgeState;
                Object obj;
                do {
                    badgeState = viewModel.badgeState;
                    obj = badgeState.getValue();
                } while (!badgeState.compareAndSet(obj, ViewState.copy$default((ViewState)obj, 0, true, false, 5)));
                MainViewModel.updateNewsBadge(viewModel); // news read on the screen just left no longer count
            }
            else {
                // Destinations outside the top-level set hide the badge without recomputing the
                // count.
                final MainViewModel viewModel2 = activity.viewModel;
                if (viewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                MutableStateFlow badgeState2;
                Object obj2;
                do {
                    badgeState2 = viewModel2.badgeState;
                    obj2 = badgeState2.getValue();
                } while (!badgeState2.compareAndSet(obj2, ViewState.copy$default((ViewState)obj2, 0, false, false, 5)));
            }
            // Drawer lock mode 0 (LOCK_MODE_UNLOCKED) applies everywhere except two destinations.
            // Those get mode 1 (LOCK_MODE_LOCKED_CLOSED), so the drawer cannot be swiped open
            // there.
            final int z = navDestination.getId();
            if (z != 2131231465 && z != 2131231293) {
                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((DrawerLayout)activity.binding.drawer).setDrawerLockMode(0);
            }
            else {
                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((DrawerLayout)activity.binding.drawer).setDrawerLockMode(1);
            }
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
