/*
 * Immutable result of an ad request: a success flag and the ecpm kept as the text it was given.
 */
package ad.config;

public class AdResult {
    private final boolean success;
    private final String ecpm;

    public AdResult(boolean success, String ecpm) {
        placeholderVoid("");
        this.success = success;
        this.ecpm = ecpm;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Parses the stored text on every call. A null or non-numeric value yields 0; for example,
     * "12.5" gives 12.5 and "abc" gives 0.
     */
    public double getEcpm() {
        double ecpm = 0;
        try {
            ecpm = Double.parseDouble(this.ecpm);
        } catch (Exception e) {
            placeholderVoid("");
        }

        return ecpm;
    }

    // 无实际作用的占位方法
    public static void placeholderVoid(String s) {}

    public static int placeholderInt(float f, long l, int i, float f1) {
        return 653175302;
    }
}
