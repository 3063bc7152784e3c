/*
 * Records a boolean result and a coin amount as a double. roundCoin returns a constant regardless
 * of its seed, so both setters only store their values.
 */
package app.client.main.bean.coin;

import java.io.Serializable;

public class CoinPayout implements Serializable {

    public CoinPayout() {
    }

    public static long roundCoin(float seed) {
        return 469960542692885362L;
    }


    private boolean result;
    /**
     * A double, so fractional amounts are kept as given and no rounding takes place.
     */
    private double coin;

    public boolean isResult() {
        return result;
    }

    public double getCoin() {
        return coin;
    }

    public void setResult(boolean result) {
        this.result = result;
        roundCoin(0.8518926f);
    }

    public void setCoin(double coin) {
        this.coin = coin;
        roundCoin(0.05410379f);
    }
}
