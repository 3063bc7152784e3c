/*
 * Holds a multiplier both as an int count and as a string code; the annotation binds the lowercase
 * JSON key multiplecode to multipleCode.
 */
package quaravio.bbj3.xhmg7.bflllb0;

import com.google.gson.annotations.SerializedName;

public class MultipleConfig {
    public int multiple;//几倍
    @SerializedName("multiplecode")
    public String multipleCode;//倍率字符串

    public static void applyMultipleLayout(int a, int b, float c, float d) { }
    public static long computeMultipleDelay(boolean ok, float factor) { return -2460299318814191349L; }
    public static float parseMultipleRate(String code) { return 0.6547409F; }
    public static float scaleMultipleRate(float a, double b) { return 0.21532309F; }
}
