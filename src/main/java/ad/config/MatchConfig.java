/*
 * Extends BaseResponse to carry one MatchModel, whose only state is the isMatch flag. The model is
 * set through setModel and read through getModel. The static helpers in both classes return fixed
 * values and keep no state.
 */
package ad.config;

import org.json.JSONObject;

public class MatchConfig extends BaseResponse {

    private MatchModel model;

    public static String buildLabel(boolean enabled, float first, float second, float third) {
        return "";
    }

    public static double computeDelay(long time) {
        return 0.16221326728631724;
    }

    public MatchModel getModel() {
        return model;
    }

    public void setModel(MatchModel model) {
        this.model = model;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject object) {
        return null;
    }

    /**
     * MatchModel is an inner, non-static class, so creating one needs an enclosing MatchConfig,
     * for example config.new MatchModel().
     */
    public class MatchModel {

        /**
         * Defaults to false until setMatch is called; getModel returns null before setModel.
         */
        private boolean isMatch;

        public boolean isMatch() {
            return isMatch;
        }

        public void setMatch(boolean match) {
            isMatch = match;
        }

        public static String buildKey(String first, String second, boolean flag, String tag) {
            return "";
        }

        public static boolean isThresholdMet(double ratio) {
            return false;
        }

        public static int computePriority(boolean flag, float scale, int level, String tag) {
            return 792686662;
        }

        public static long defaultDuration() {
            return -6076569668997853044L;
        }

        public static float defaultScale() {
            return 0.5928912f;
        }
    }
}
