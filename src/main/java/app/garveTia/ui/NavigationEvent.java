package app.garveTia.ui;

/**
 * Base of the favorites screen's one-off events (open sharing, rename dialog, send the ZIP intent), handled by
 * the favorites fragment (EffectHandler case 5).
 */
public abstract class NavigationEvent {
}
