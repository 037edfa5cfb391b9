/*
 * Provides stateless static pass-throughs, each forwarding one call to the framework object it is
 * given: Trace, View, WindowInsets and its Builder, EditText, MediaCodecInfo or a foreground
 * service. Nothing is cached or shared between calls, so the only ordering rules come from the
 * framework types themselves. Insets are rebuilt by creating a builder with newWindowInsetsBuilder
 * or newWindowInsetsBuilderFrom, applying the set methods to it, and only then calling
 * buildWindowInsets. Call isColorStateListDrawable before castToColorStateListDrawable, because
 * the cast alone throws ClassCastException for any other drawable.
 */
package app.compat;

import android.app.Notification;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.graphics.Matrix;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;
import android.os.Trace;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.briletix.sleepcenter.MonitoringService;

/**
 * Static wrappers around framework APIs from newer SDK levels, so call sites do not reference
 * them directly.
 *
 * <p>This class contains no Android version checks. Version enforcement must be handled by the
 * caller.</p>
 */
public abstract class ApiCompat {

    public static boolean isTraceEnabled() {
        return Trace.isEnabled();
    }

    /**
     * Promotes the service to the foreground using the fixed notification id 10001 and the given
     * notification, so a later notify with id 10001 replaces this same notification.
     */
    public static void startForegroundCompat(MonitoringService service, Notification notification) {
        // 128 is the microphone foreground service type.
        service.startForeground(10001, notification, 128);
    }

    public static boolean isColorStateListDrawable(Drawable drawable) {
        return drawable instanceof ColorStateListDrawable;
    }

    public static ColorStateListDrawable castToColorStateListDrawable(Drawable drawable) {
        return (ColorStateListDrawable) drawable;
    }

    public static ColorStateList getColorStateList(ColorStateListDrawable drawable) {
        return drawable.getColorStateList();
    }

    /**
     * Modifies the passed matrix in place so that it maps this view's local coordinates to screen
     * coordinates, and returns nothing. transformMatrixToLocalSpace applies the reverse mapping.
     */
    public static void transformMatrixToGlobalSpace(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    public static void transformMatrixToLocalSpace(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    /**
     * Places the view with absolute edges in its parent's coordinates, so width is right minus
     * left; for example, 0, 0, 100, 50 gives a 100 by 50 box.
     */
    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    public static void setAnimationMatrix(View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }

    public static float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    public static void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    public static void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    /**
     * Returns a new, smaller WindowInsets and leaves the source as it was, so callers must keep
     * the returned value.
     */
    public static WindowInsets insetWindowInsets(WindowInsets source, int left, int top, int right, int bottom) {
        return source.inset(left, top, right, bottom);
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * Starts from a copy of every value in insets, so the built result differs only where set
     * calls are made afterwards.
     */
    public static WindowInsets.Builder newWindowInsetsBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static Insets getSystemGestureInsets(WindowInsets windowInsets) {
        return windowInsets.getSystemGestureInsets();
    }

    public static Insets getMandatorySystemGestureInsets(WindowInsets windowInsets) {
        return windowInsets.getMandatorySystemGestureInsets();
    }

    public static Insets getTappableElementInsets(WindowInsets windowInsets) {
        return windowInsets.getTappableElementInsets();
    }

    public static WindowInsets buildWindowInsets(WindowInsets.Builder builder) {
        return builder.build();
    }

    /**
     * Each set method only changes the builder. The values reach a WindowInsets only when
     * buildWindowInsets is called after them.
     */
    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void saveStyleableAttributeData(CoordinatorLayout layout, Context context,
                                                  int[] attrs, AttributeSet attributeSet,
                                                  TypedArray array) {
        // Passes 2130903395 as the default style attribute and 0 as the default style resource,
        // together with the caller's already obtained TypedArray.
        layout.saveAttributeDataForStyleable(context, attrs, attributeSet, array, 2130903395, 0);
    }

    public static Drawable getTextCursorDrawable(EditText editText) {
        return editText.getTextCursorDrawable();
    }

    /**
     * The four codec queries only read properties of the given MediaCodecInfo and have no side
     * effects.
     */
    public static boolean isVendorCodec(MediaCodecInfo mediaCodecInfo) {
        return mediaCodecInfo.isVendor();
    }

    public static boolean isAliasCodec(MediaCodecInfo mediaCodecInfo) {
        return mediaCodecInfo.isAlias();
    }

    public static boolean isSoftwareOnlyCodec(MediaCodecInfo mediaCodecInfo) {
        return mediaCodecInfo.isSoftwareOnly();
    }

    public static boolean isHardwareAcceleratedCodec(MediaCodecInfo mediaCodecInfo) {
        return mediaCodecInfo.isHardwareAccelerated();
    }
}
