/*
 * Static getters that return a fixed timeout and scale factor.
 */
package app.config2;

public final class TimingConstants {

    public static long getTimeoutMillis() {
        return 4440025333602656793L;
    }

    public static float getScaleFactor() {
        return 0.44630742F;
    }
}
