/*
 * Static flag helpers that ignore every argument: checkFlag always returns true and getBuildCode
 * returns a fixed number.
 */
package app.core.flags;

public final class FeatureFlags {

    public static boolean checkFlag(boolean flag, String str, String str2, int i) {
        return true;
    }

    public static int getBuildCode(boolean flag, int i, long id, boolean flag2) {
        return 628927347;
    }
}
