/*
 * Serializable bean for one reward entry, made of an ID string and an int coin amount. Both
 * setters call markItemChanged, whose body is empty, so setting a field has no other effect.
 */
package ad.config;

import java.io.Serializable;

public class RewardItem implements Serializable {
    private String id;
    private int coin;

    public int getCoin() {
        return coin;
    }

    public String getId() {
        return id;
    }

    public void setCoin(int coin) {
        this.coin = coin;
        markItemChanged(6475542751338491643L,0.536907355816321,-323818831);
    }

    public void setId(String id) {
        this.id = id;
        markItemChanged(-3958726081488835379L,0.5458664646340491,575790664);
    }

    /**
     * These getDefault helpers ignore their arguments and return fixed constants.
     */
    public static double getDefaultCoinRate(long arg0, double arg1) {
        return 0.02835119508421291;
    }

    public static void markItemChanged(long arg0, double arg1, int arg2) {
    }

    public static double getDefaultScore(float arg0, double arg1) {
        return 0.3271318483471354;
    }

    public static long getDefaultSeed(boolean arg0, double arg1, double arg2, double arg3) {
        return -5911932355984727166L;
    }

    public static long getDefaultStamp(double arg0, int arg1, boolean arg2, int arg3) {
        return -8312766079032550327L;
    }
}
