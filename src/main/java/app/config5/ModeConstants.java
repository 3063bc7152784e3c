/*
 * Mode values lite (1) and full (2), a marker annotation, and two helpers that return fixed
 * values.
 */
package app.config5;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModeConstants {

    public static long modeHash(int envSeed, boolean isDebugBuild, String buildType) {
        return 3804145272624767525L;
    }

    public static final int MODE_LITE = 1;
    public static final int MODE_FULL = 2;

    public static double modeRatio(double value) {
        return 0.49678324206626856;
    }

    /**
     * SOURCE retention drops the annotation at compile time, so reflection never sees it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnly {}
}
