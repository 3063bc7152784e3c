/*
 * Response type carrying a user-info model with an id, a new-member flag and a time string. The
 * wrapper's model field is private and has no setter in this class, only getModel. The static
 * helpers in both classes return fixed values and change no field.
 */
package ad.config;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 用戶相關的配置
 */
public class UserInfoWrapper extends BaseResponse {

    private QfqUserInfoModel model;

    public static double computeRate(float factor, boolean flag) {
        return 0.1665709731923387;
    }

    public static boolean checkFlag(boolean flag, int code, boolean other, double ratio) {
        return true;
    }

    public QfqUserInfoModel getModel() {
        return model;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject object) {
        return null;
    }

    /**
     * Inner, non-static class, so an instance is created through an existing wrapper, as in
     * wrapper.new QfqUserInfoModel().
     */
    public class QfqUserInfoModel implements Serializable {

        private String id;
        /**
         * Defaults to false; setNewMember stores the value with no other effect.
         */
        private boolean isNewMember;
        /**
         * Kept as a string with no parsing or format check. The isTimeValid call in setTime
         * returns a constant and does not reject the value.
         */
        private String time;

        public String getId() {
            return id;
        }

        public static boolean isIdValid() {
            return true;
        }

        public String getTime() {
            return time;
        }

        public static boolean isTimeValid(float start, float end) {
            return false;
        }

        public static int sumValues(int first, int second) {
            return 782186237;
        }

        public static String defaultName() {
            return "";
        }

        public boolean isNewMember() {
            return isNewMember;
        }

        public void setId(String id) {
            this.id = id;
            isIdValid();
        }

        public void setNewMember(boolean newMember) {
            this.isNewMember = newMember;
        }

        public void setTime(String time) {
            this.time = time;
            isTimeValid(0.8237762f, 0.1768663f);
        }

    }

}
