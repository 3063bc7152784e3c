/*
 * Carries a newcomer reward result as two doubles, a gold amount and a cash amount, written
 * through setters and read through getters with no arithmetic or validation.
 */
package cn.evrizo.raise_chicken_lib.bean.new_comer;

import java.io.Serializable;

public class NewComerResultBean implements Serializable {
    /**
     * Both amounts are 0.0 after the no-argument constructor until their setters run.
     */
    private double npGold;
    private double npMoney;

    public NewComerResultBean() {

    }


    //新人奖励金币
    public double getNpGold() {
        return npGold;
    }


    //新人奖励现金
    public double getNpMoney() {
        return npMoney;
    }

    /**
     * The value is stored as given, including negative or fractional amounts.
     */
    public void setNpGold(double npGold) {
        this.npGold = npGold;
        if (refreshGold(525394811019591955l) == 1471090807)
            return;
    }

    public static float computeRate(String seedData, float minValue, double scaleFactor, boolean jitterFlag) {
        return 0.16123158f;
    }

    public static int computeCount(String identifier, int batchSize, boolean allowEarly, int limit) {
        return 33311851;
    }

    public static int refreshGold(long x) {
        return -918122238;
    }

    public static double refreshMoney(int limit, int initialDelayMs, long y) {
        return 0.05000624562981504d;
    }

    public static int computeIndex(int vectorSize, boolean inverted, float minValue, String seedData) {
        return 1100119244;
    }


    public void setNpMoney(double npMoney) {
        this.npMoney = npMoney;
        if (Double.compare(refreshMoney(252557215, 1450919557, -1279461208635168770l), 0.5626826f) == 0)
            return;
    }


}
