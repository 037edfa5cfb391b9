/*
 * Exposes window insets type masks, insets lookups, window metrics, system bar appearance and
 * insets animation objects as static calls that keep no state of their own. The type methods
 * return int bit masks that can be OR-ed together and passed to insetsOf, setInsets or
 * newWindowInsetsAnimation. For example, statusBarsType() | navigationBarsType() asks insetsOf for
 * the combined insets of both bars. An animation's progress, bounds and type mask are read back
 * through the accessors here, and a callback is attached to a view with
 * setWindowInsetsAnimationCallback.
 */
package app.compat;

import Q.g0_2;

import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.animation.Interpolator;

/**
 * Static wrappers around window insets, insets animation, window metrics and outline APIs.
 */
public abstract class WindowInsetsAnimationCompat {

    public static int captionBarType() {
        return WindowInsets.Type.captionBar();
    }

    public static int imeType() {
        return WindowInsets.Type.ime();
    }

    public static int navigationBarsType() {
        return WindowInsets.Type.navigationBars();
    }

    public static int statusBarsType() {
        return WindowInsets.Type.statusBars();
    }

    public static int tappableElementType() {
        return WindowInsets.Type.tappableElement();
    }

    public static int systemGesturesType() {
        return WindowInsets.Type.systemGestures();
    }

    public static int mandatorySystemGesturesType() {
        return WindowInsets.Type.mandatorySystemGestures();
    }

    public static int displayCutoutType() {
        return WindowInsets.Type.displayCutout();
    }

    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    public static Insets insetsOf(WindowInsets insets, int typeMask) {
        return insets.getInsets(typeMask);
    }

    public static WindowMetrics currentWindowMetrics(WindowManager windowManager) {
        return windowManager.getCurrentWindowMetrics();
    }

    public static Rect windowBounds(WindowMetrics windowMetrics) {
        return windowMetrics.getBounds();
    }

    // 8 is the light status bars appearance flag.
    public static void disableLightStatusBars(WindowInsetsController controller) {
        // setSystemBarsAppearance changes only the bits set in its second argument. Passing 0 with
        // mask 8 therefore clears that one flag and leaves every other appearance flag untouched,
        // while enableLightStatusBars passes 8 for both arguments to set it.
        controller.setSystemBarsAppearance(0, 8);
    }

    public static void enableLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(8, 8);
    }

    // 16 is the light navigation bars appearance flag.
    public static void enableLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(16, 16);
    }

    public static WindowInsetsController insetsController(Window window) {
        return window.getInsetsController();
    }

    public static long durationMillis(WindowInsetsAnimation animation) {
        return animation.getDurationMillis();
    }

    public static float fraction(WindowInsetsAnimation animation) {
        return animation.getFraction();
    }

    /**
     * Unlike fraction, which returns the raw linear progress, this value has already been passed
     * through the animation's interpolator.
     */
    public static float interpolatedFraction(WindowInsetsAnimation animation) {
        return animation.getInterpolatedFraction();
    }

    public static int typeMask(WindowInsetsAnimation animation) {
        return animation.getTypeMask();
    }

    /**
     * Overwrites the animation's progress. fraction returns this value afterwards, and
     * interpolatedFraction is derived from it.
     */
    public static void setFraction(WindowInsetsAnimation animation, float fraction) {
        animation.setFraction(fraction);
    }

    public static WindowInsetsAnimation newWindowInsetsAnimation(
            int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static WindowInsetsAnimation toWindowInsetsAnimation(Object animation) {
        // Unchecked cast: any object that is not a WindowInsetsAnimation throws
        // ClassCastException.
        return (WindowInsetsAnimation) animation;
    }

    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static Insets lowerBound(WindowInsetsAnimation.Bounds bounds) {
        return bounds.getLowerBound();
    }

    public static Insets upperBound(WindowInsetsAnimation.Bounds bounds) {
        return bounds.getUpperBound();
    }

    public static WindowInsetsAnimation.Bounds newAnimationBounds(Insets lowerBound,
                                                                  Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static void setWindowInsetsAnimationCallback(View view, g0_2 callback) {
        view.setWindowInsetsAnimationCallback(callback);
    }

    public static void noOp() {
    }

    public static void setOutlinePath(Outline outline, Path path) {
        outline.setPath(path);
    }
}
