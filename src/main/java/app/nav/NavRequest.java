/*
 * Pairs an integer id with an argument bundle.
 */
package app.nav;

import android.os.Bundle;

public final class NavRequest {
    public final Bundle arguments;
    public final int id;

    public NavRequest(int i, Bundle bundle) {
        this.id = i;
        this.arguments = bundle;
    }
}
