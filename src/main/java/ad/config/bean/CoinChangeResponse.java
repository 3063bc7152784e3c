/*
 * Response type carrying a coin count in QfqCoinChangeModel alongside the BaseResponse common
 * fields. There is no setModel, and jsonObjToJavaBean returns null. Because the model field is
 * private and nothing in this class assigns it, getModel returns null.
 */
package ad.config.bean;

import java.io.Serializable;

import ad.config.BaseResponse;

import org.json.JSONObject;

public class CoinChangeResponse extends BaseResponse {

    public class QfqCoinChangeModel implements Serializable {
        private int coin;

        public int getCoin() {
            return coin;
        }

        /**
         * isCoinValid always returns false and its result is dropped, so any coin value, negatives
         * included, is stored.
         */
        public void setCoin(int coin) {
            this.coin = coin;
            isCoinValid(0.24595394688412653);
        }

        public static int getDefaultCoinLimit(int arg0, double arg1, boolean arg2) {
            return 1154823627;
        }

        public static boolean isCoinValid(double arg0) {
            return false;
        }

        public static double getDefaultCoinRatio() {
            return 0.38195331069799443;
        }

    }

    private QfqCoinChangeModel model;

    public QfqCoinChangeModel getModel() {
        return model;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }

    public static double getDefaultLimit(long arg0, String arg1) {
        return 0.6821707291781741;
    }

}
