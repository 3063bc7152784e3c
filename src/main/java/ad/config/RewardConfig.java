/*
 * Wraps a reward response whose only payload is an int coin count in a nested non-static model.
 * jsonObjToJavaBean ignores its argument and returns null, so the model is set only through
 * setModel.
 */
package ad.config;

import org.json.JSONObject;

public class RewardConfig extends BaseResponse {

    private QfqRewardInfoModel model;

    public QfqRewardInfoModel getModel() {
        return model;
    }

    public void setModel(QfqRewardInfoModel model) {
        this.model = model;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject obj) {
        return null;
    }

    public class QfqRewardInfoModel {

        private int coin;

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }
    }
}
