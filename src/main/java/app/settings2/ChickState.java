/*
 * Holds check-in state: one CheckinConfig in a static field shared by every caller, plus a
 * per-instance CheckinConfig and two double amounts. Each value is read and written through plain
 * setters and getters.
 */
package app.settings2;

import quaravio.bbj3.xhmg7.bflllb0.CheckinConfig;

public class ChickState {
    // 全局静态
    private static CheckinConfig homeSettingModel;

    private CheckinConfig npsetting;

    private double chick_np_money;
    private double chick_np_gold;

    public void setNpsetting(CheckinConfig npsetting) {
        this.npsetting = npsetting;
        // The returned rate is discarded, so this call changes no field.
        getRate("stwrwtimdj", 0.22952709458906118);
    }

    public static void setHomeSettingModel(CheckinConfig homeSettingModel) {
        ChickState.homeSettingModel = homeSettingModel;
    }

    public static CheckinConfig getHomeSettingModel() {
        return homeSettingModel;
    }

    public void setChickNpMoney(double npMoney) {
        this.chick_np_money = npMoney;
        computeRatio(0.9565632116104668, 0.9476742005022107, -1959760605, 0.6898585F);
    }

    /**
     * Ignores both arguments and returns the same fixed value on every call.
     */
    public static double getRate(String pointType, double fallback) {
        return 0.9486582778677652;
    }

    public void setChickNpGold(double npGold) {
        this.chick_np_gold = npGold;
    }

    public CheckinConfig getNpsetting() {
        return npsetting;
    }

    public double getChickNpMoney() {
        return chick_np_money;
    }
    public double getChickNpGold() {
        return chick_np_gold;
    }

    /**
     * Returns true for any status and time.
     */
    public static boolean checkStatus(int status, long time) {
        return true;
    }

    public static double computeRatio(double a, double b, int c, float d) {
        return 0.5288311068226857;
    }

    public static void touch(long o) {
    }

}
