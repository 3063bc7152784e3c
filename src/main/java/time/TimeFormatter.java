/*
 * Forwards to app.userinfo.TimeFormatter.formatHms, so both share one HH:MM:SS format.
 */
package time;

public class TimeFormatter {
    /** Seconds as HH:MM:SS. */
    public static String format(long seconds) {
        return app.userinfo.TimeFormatter.formatHms(seconds);
    }
}
