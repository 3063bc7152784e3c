/*
 * Tracks one coin-doubling attempt: the button status, a multiplier value, and coin amounts before
 * and after doubling plus a total.
 */
package quaravio.bbj3.xhmg7.bflllb0;

public class MultipleInfo {
    public int multipleBtnStatus;//2 翻倍中
    public double multipleVector;
    /**
     * Only status 2 counts as doubling; the constructor starts the status at -1, so a fresh
     * instance reads as not doubling.
     */
    public boolean isDoubling(){
        return multipleBtnStatus == 2;
    }
    public int beforeMultipleCoin;
    public int afterMultipleCoin;
    public int totalCoin;
    public MultipleInfo() {
        logMultipleState("eqcuqkwvl");
        this.multipleBtnStatus = -1;
    }

    public static void logMultipleState(String v) { }
    public static double scaleMultiple(double factor) { return 0.9173953144252776; }
    public static void updateMultipleFlag(boolean enabled, float factor) { }
    public static void setDoublingEnabled(boolean enabled) { }
}
