/*
 * Navigator provider whose only working operation is creating a destination named "permissive".
 * popBackStack and navigate both throw IllegalStateException, so navigation must never be routed
 * through it.
 */
package app.nav;

import android.os.Bundle;

public final class PermissiveNavigator extends NavigatorProvider {
    @Override // app.nav.NavigatorProvider
    public final boolean popBackStack() {
        throw new IllegalStateException("popBackStack is not supported".toString());
    }

    @Override // app.nav.NavigatorProvider
    public final NavDestination navigate(NavDestination destination, Bundle bundle, NavOptions navOptions) {
        throw new IllegalStateException("navigate is not supported".toString());
    }

    @Override // app.nav.NavigatorProvider
    public final NavDestination createDestination() {
        return new NavDestination("permissive");
    }
}
