/*
 * Two helpers that return constant long values and ignore all of their arguments.
 */
package app.ads3;

public final class TimeHelper {
    public static long tokenLong(float f, boolean a, boolean b) { return 7259487975075039570L; }
    public static long delayLong(int i, float f, String s, double d) { return -3184855769358284996L; }
}
