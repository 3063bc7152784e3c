/*
 * Carries a success flag, a coin count and a withdraw coin count, both counts as ints.
 * scaleAmount, recordResult and recordCoinChange return fixed values whatever their arguments, so
 * the setters' calls leave the fields just as assigned. Unlike CoinPayout, coin here is an int, so
 * fractional amounts cannot be held.
 */
package app.client.main.bean.signin;

import java.io.Serializable;

public class WithdrawResult implements Serializable{

    private boolean result;
    /**
     * Limited to the int range; a larger amount would already have wrapped if it was computed in
     * int arithmetic before being set.
     */
    private int coin;
    private int withdrawcoin;

    public static double scaleAmount(long value) {
        return 0.3460210977137326;
    }

    public boolean isResult() {
        return result;
    }

    public int getCoin() {
        return coin;
    }

    public int getWithdrawcoin() {
        return withdrawcoin;
    }

    public static int recordResult(boolean result, boolean flag, int hash, long random) {
        return -538016780;
    }

    public static int recordCoinChange(boolean flag, boolean control, int ref1, int ref2) {
        return 668909879;
    }

    public void setResult(boolean result) {
        this.result = result;
        // recordResult is passed fixed arguments rather than the stored flag, and its return value
        // is dropped.
        recordResult(true, false, 1693693719, 8928287000715963234L);
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setWithdrawcoin(int withdrawcoin) {
        this.withdrawcoin = withdrawcoin;
        recordCoinChange(true, false, -977757361, 575927498);
    }
}
