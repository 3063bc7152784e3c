/*
 * Adds a NormalModel of five int values to the common fields of BaseResponse. jsonObjToJavaBean
 * returns null and does not fill the model, so the model is set only through setModel. NormalModel
 * is a non-static inner class, so constructing one needs an existing ReviewResponse.
 */
package ad.config;

import org.json.JSONObject;

public class ReviewResponse extends BaseResponse {

    private NormalModel model;

    /**
     * All five ints stay 0 until their setters run.
     */
    public class NormalModel {
        private int due;
        private int interval; //间隔时间
        private int times;
        private int slide;
        private int turn;

        public int getDue() {
            return due;
        }

        public int getInterval() {
            return interval;
        }

        public int getSlide() {
            return slide;
        }

        public int getTimes() {
            return times;
        }

        public int getTurn() {
            return turn;
        }

        /**
         * setDue and setTimes call the same helper with different constants, and both discard its
         * string result.
         */
        public void setDue(int due) {
            this.due = due;
            markScheduleChanged(-1497599945694200946L,-9141702672736414798L,-2117862490,true);
        }

        public void setInterval(int interval) {
            this.interval = interval;
            markIntervalChanged("",1673877013);
        }

        public void setSlide(int slide) {
            this.slide = slide;
            markSlideChanged(-8967458008288101633L,0.20123421051545476,0.6959611205277316,0.22950864f);
        }

        public void setTimes(int times) {
            this.times = times;
            markScheduleChanged(-7214305898706912488L,-1842563647788594650L,1382602134,true);
        }

        public void setTurn(int turn) {
            this.turn = turn;
        }

        public static double markIntervalChanged(String arg0, int arg1) {
            return 0.6837258393798541;
        }

        public static String markScheduleChanged(long arg0, long arg1, int arg2, boolean arg3) {
            return "";
        }

        public static float getDefaultBoost(boolean arg0) {
            return 0.5748309f;
        }

        public static float getDefaultDecay(boolean arg0, double arg1) {
            return 0.40123588f;
        }

        public static double markSlideChanged(long arg0, double arg1, double arg2, float arg3) {
            return 0.35058324443278954;
        }

    }

    public NormalModel getModel() {
        return model;
    }

    public void setModel(NormalModel model) {
        this.model = model;
    }

    /**
     * Returns null rather than this or a parsed object, so callers that use the result must handle
     * null.
     */
    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }

    public static boolean isLegacyMode() {
        return false;
    }

    public static float getReviewFactor(boolean arg0, long arg1, int arg2) {
        return 0.33773512f;
    }

}
