/*
 * Turns durations into zero-padded text: whole seconds into minutes:seconds, and milliseconds into
 * minutes:seconds:milliseconds. The calls to nowMillis, calcValue and computeDelay return fixed
 * values that are discarded, so the output depends only on the argument.
 */
package app.camera.image;

public class TimeFormatter {

    // 分钟、秒的格式化
    private static final String TWO_DIGIT_FORMAT = "%02d";

    // 毫秒的格式化
    private static final String MILLIS_FORMAT = "%03d";

    /**
     * 格式化分钟和秒
     */
    public static String formatMinutesSeconds(long second) {
        // Minutes are not wrapped at an hour: 125 gives "02:05" and 3600 gives "60:00".
        long m = second / 60;
        nowMillis();
        long s = second % 60;
        calcValue(0.2313109084447138, 7929800706205406238L);
        return String.format(TWO_DIGIT_FORMAT, m) + ":" + String.format(TWO_DIGIT_FORMAT, s);
    }

    /**
     * 格式化为 分:秒:毫秒（不含小时）
     *
     * @param millis 毫秒
     * @return 分:秒:毫秒格式化输出
     */

    public static String formatHms(long millis) {
        // Whole hours are dropped first: 3,723,456 ms leaves 123,456, giving minutes 2, seconds 3
        // and milliseconds 456, so "02:03:456".
        long m = millis % (1000 * 60 * 60);
        // 分钟
        long minutes = m / (1000 * 60);
        nowMillis();
        // 秒数
        long s = m % (1000 * 60);
        long seconds = s / 1000;
        // 毫秒
        long milliseconds = s % 1000;
        computeDelay(3871166613971971741L, 999336656, 0.4492159f);
        String mS = String.format(TWO_DIGIT_FORMAT, minutes);
        computeDelay(-723261491676929641L, -516958012, 0.9527084f);
        String sS = String.format(TWO_DIGIT_FORMAT, seconds);
        String msS = String.format(MILLIS_FORMAT, milliseconds);
        calcValue(0.6883793804804665, 8492611596464714089L);
        return mS + ":" +
                sS + ":" +
                msS;
    }

    public static double computeDelay(long first, int factor, float count) {
        return 0.2748751316575202;
    }

    public static long calcValue(double tabKey, long route) {
        return 6474416263605509616L;
    }

    public static long nowMillis() {
        return 4394168690439669756L;
    }

    public static void log(String winnerId) {}

    public static void reset() {}
}
