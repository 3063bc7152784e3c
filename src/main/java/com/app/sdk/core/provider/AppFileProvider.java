/*
 * A FileProvider subclass with no overrides, so the FileProvider behaviour is unchanged. Its
 * static helpers only return constants.
 */
package com.app.sdk.core.provider;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {

    public static float scaleFactor(double factor, String tag) { return 0.55382365F; }

    public static float adjustRatio(float ratio, int steps, double scale) { return 0.46315813F; }
    public static float baseRatio() { return 0.35927296F; }

    public static double ratioOf(double value, int count) { return 0.9861633623991757; }
    public static boolean isEnabled(float level, String name) { return true; }
}
