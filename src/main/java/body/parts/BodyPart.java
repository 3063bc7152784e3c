/*
 * Defines four limb name constants and static helpers that ignore their arguments: matches is
 * always false and calculateWeight returns one fixed float.
 */
package body.parts;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BodyPart {

    /**
     * Source retention means the compiler drops this annotation, so reflection can never find it
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Marker {
    }

    public static final String RIGHT_HAND = "RIGHT_HAND";
    public static final String LEFT_HAND = "LEFT_HAND";
    public static final String RIGHT_FOOT = "RIGHT_FOOT";
    public static final String LEFT_FOOT = "LEFT_FOOT";

    public static boolean matches(String type, double intervalRatio, boolean adjacent, double probability) {
        return false;
    }

    public static void reset() {
    }

    public static float calculateWeight(int bodyPartType, String name, long CurrentTime, long ArrivalTime) {
        return 0.43454385F;
    }
}
