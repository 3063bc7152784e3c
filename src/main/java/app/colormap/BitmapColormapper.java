/*
 * Recolours a bitmap as a heat map. applyColormap reads all pixels, reduces each to a 0–1
 * brightness, and replaces it with heat's colour, which blends linearly between the two
 * neighbouring entries of STOPS. The result is a new opaque ARGB_8888 bitmap, and the source's
 * alpha is not carried over.
 */
package app.colormap;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Thermal-camera look: each pixel's brightness is mapped onto a heat scale running dark blue,
 * blue, cyan, yellow, red to white.
 */
public class BitmapColormapper {
    private static final int[] STOPS = {
            0xFF000033, 0xFF0000FF, 0xFF00FFFF, 0xFFFFFF00, 0xFFFF0000, 0xFFFFFFFF};

    public static Bitmap applyColormap(Bitmap source) {
        if (source == null) {
            return null;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float luma = (0.299f * Color.red(p) + 0.587f * Color.green(p) + 0.114f * Color.blue(p)) / 255f;
            pixels[i] = heat(luma);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** The heat colour of a brightness from 0 to 1. */
    static int heat(float v) {
        float pos = Math.max(0f, Math.min(1f, v)) * (STOPS.length - 1);
        // Clamping i keeps v = 1 on the last pair with t = 1, which gives white. As an example, v
        // = 0.5 gives pos 2.5, i 2 and t 0.5, blending cyan and yellow to rgb(128, 255, 128).
        int i = Math.min((int) pos, STOPS.length - 2);
        float t = pos - i;
        int a = STOPS[i];
        int b = STOPS[i + 1];
        return Color.rgb(
                Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }
}
