/*
 * Restored from saved settings by name, so renaming constants breaks stored values.
 */
package app.settings.flow;

public enum PlayNextMode {
    ACTIVATION_DELAY,
    SLEEPY_SOUNDS
}
