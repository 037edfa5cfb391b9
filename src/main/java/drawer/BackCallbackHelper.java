/*
 * Static wrappers over the platform back-dispatch API for a DrawerLayout: they look up its
 * dispatcher, wrap a Runnable in an IndexedBackCallback with code 3, and register or unregister
 * such a callback. The Object parameters are cast, so a wrong type throws ClassCastException.
 */
package drawer;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.drawerlayout.widget.DrawerLayout;

import app.callback.IndexedBackCallback;

import j$.util.Objects;

public abstract class BackCallbackHelper {
    public static OnBackInvokedDispatcher findBackDispatcher(DrawerLayout drawerLayout) {
        return drawerLayout.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback createBackCallback(Runnable onBackInvoked) {
        // A null Runnable throws NullPointerException here, at creation.
        Objects.requireNonNull(onBackInvoked);
        return new IndexedBackCallback(3, onBackInvoked);
    }

    // 1000000: overlay priority
    public static void registerBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) callback);
    }

    /**
     * Removal needs the same callback instance that was registered.
     */
    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
