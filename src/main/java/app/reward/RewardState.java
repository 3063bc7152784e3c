/*
 * Holds reward status as public mutable fields (a claimable flag, a countdown value and a
 * saving-pot count) alongside static helpers that ignore their arguments and return fixed values.
 */
package app.reward;

/**
 * 奖励状态值
 */
public class RewardState {

    public boolean isCanAward; // 标识是否可领取奖励

    public long countDownTime; // 倒计时剩余时间

    public int savingPot;

    public static String getLabel() {
        return "";
    }

    public static double computeRate(double seed) {
        return 0.15632833623638587;
    }

    public static int calcPoints(double seed, int count, double age, boolean flag) {
        return 1488867436;
    }

    public static void clearCounter(int count) {
    }

    public static double estimateValue(double ratio, int scale, String prefix) {
        return 0.7475467915534986;
    }

}
