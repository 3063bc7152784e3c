/*
 * Response wrapper whose model holds a list of RewardItem entries on top of the BaseResponse
 * common fields. jsonObjToJavaBean returns null, so the model is filled only by setModel.
 */
package ad.config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RewardPreviewResponse extends BaseResponse {
    public class QfqRewardPreviewModel {
        private List<RewardItem> list;

        /**
         * Starts with an empty ArrayList so that getRewardList is non-null on a fresh model;
         * setRewardList may later replace it, including with null.
         */
        public QfqRewardPreviewModel() {
            markModelCreated("",-599030607,1231203688);
            list = new ArrayList<>();
        }

        public List<RewardItem> getRewardList() {
            return list;
        }

        public void setRewardList(List<RewardItem> list) {
            this.list = list;
        }

        public static void markRewardState(String arg0, boolean arg1) {
        }

        public static boolean markModelCreated(String arg0, int arg1, int arg2) {
            return true;
        }

        public static boolean checkRewardState(int arg0, long arg1, boolean arg2, long arg3) {
            return true;
        }
    }

    /**
     * Null until setModel assigns it; no constructor here creates it.
     */
    private QfqRewardPreviewModel model;

    public QfqRewardPreviewModel getModel() {
        return model;
    }

    public void setModel(QfqRewardPreviewModel model) {
        this.model = model;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }

    public static float getDefaultRatio() {
        return 0.005459547f;
    }
}
