/*
 * Groups the coin amount before doubling with the MultipleConfig that gives the multiplier and the
 * MultipleInfo that gives the doubling status and the coins afterwards.
 */
package quaravio.bbj3.xhmg7.bflllb0;

public class CoinMultiple {

    public int coin;//金币翻倍前金币
    public MultipleConfig multiple;
    public MultipleInfo multipleAfterEntity;

    public static long defaultMultipleSeed() { return -2121737363616847686L; }
    public static boolean isMultipleReady(String key, int retry) { return true; }
    public static int maxMultipleCount() { return -204548079; }
    public static float ratioForCoin(long amount, int level) { return 0.74181217F; }
    public static void recordMultiple(double v1, double v2) { }
}
