/*
 * Holds the main activity's drawer, its navigation view, its toolbar and a badge text. There is no
 * bind method here, so the caller builds it with views it has already found.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

/**
 * Binding of layout activity_main (2131427359): the drawer root, its navigation view, the toolbar
 * and the news badge on the toolbar.
 */
public final class ActivityMainBinding implements ViewBinding {

    private final DrawerLayout rootView;
    public final DrawerLayout drawer;
    public final NavigationView navigationView;
    public final Toolbar toolbar;
    public final TextView newsBadge;

    public ActivityMainBinding(DrawerLayout rootView, DrawerLayout drawer, NavigationView navigationView, Toolbar toolbar, TextView newsBadge) {
        this.rootView = rootView;
        this.drawer = drawer;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
        this.newsBadge = newsBadge;
    }

    /**
     * Returns the rootView argument, not drawer; both are passed in separately, and nothing here
     * requires them to be the same view.
     */
    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }
}
