/*
 * Holds the paints, shadow colors and gradient buffers used to draw ambient and spot shadows. Each
 * instance owns its own paints and path. The color and stop arrays are static, so every instance
 * shares them.
 */
package app.graphics;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ColorUtils;

/**
 * Paints, colors and gradient buffers used to draw shadows.
 */
public final class ShadowPaints {
    public final Paint ambientPaint;
    public final Paint spotPaint;
    public final Paint clearPaint;
    public final Paint shadowPaint;
    /**
     * These are full ARGB colors: black with alpha 68, 20 and 0 of 255, not bare alpha values.
     */
    public int ambientAlpha = ColorUtils.setAlphaComponent(Color.BLACK, 68);
    public int spotAlpha = ColorUtils.setAlphaComponent(Color.BLACK, 20);
    public int minAlpha = ColorUtils.setAlphaComponent(Color.BLACK, 0);

    public final Path path = new Path();

    public ShadowPaints() {
        ambientPaint = new Paint();
        ambientPaint.setColor(ambientAlpha);

        clearPaint = new Paint();
        clearPaint.setColor(Color.TRANSPARENT);


        shadowPaint = new Paint(Paint.DITHER_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);

        // The copy is made after shadowPaint is set up, so spotPaint also gets the dither flag and
        // fill style.
        spotPaint = new Paint(shadowPaint);
    }

    /**
     * There are three color slots, one for each ambient stop; spotColors has four to match its
     * four stops.
     */
    public static final int[] ambientColors = new int[3];
    public static final float[] ambientStops = {0f, .5f, 1f};
    public static final int[] spotColors = new int[4];
    public static final float[] spotStops = {0f, 0f, .5f, 1f};
}
