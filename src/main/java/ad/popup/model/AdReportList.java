/*
 * Holds a serializable list of ad report entries, each carrying action, class name, code, ad id
 * and task id strings. getAdList creates the list lazily, so callers always get a non-null list
 * they can add to. setAdList stores the given reference directly, including null, and the next
 * getAdList then replaces a null with a new empty list.
 */
package ad.popup.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告上报列表
 */

public class AdReportList implements Serializable {
    /**
     * 广告列表
     */
    public List<ReportInfo> adList;

    /**
     * The empty list is stored back into the field, so items added to the returned list stay in
     * this object.
     */
    public List<ReportInfo> getAdList() {
        if (adList == null) {
            tagValue("buptfenrr", 0.02812779F);
            adList = new ArrayList<>();
        }
        return adList;
    }

    /**
     * Passing null is allowed; a later getAdList call swaps it for a new empty ArrayList.
     */
    public void setAdList(List<ReportInfo> adList) {
        this.adList = adList;
        tagValue("", 0.65507394F);
    }

    public static long tagValue(String tag, float value) {
        return 1730675546924506454L;
    }

    /**
     * 功能描述：广告上报信息 相关类
     */
    public static class ReportInfo implements Serializable {

        private String actionId;

        /**
         * 类名
         */
        private String className;

        /**
         * 编码
         */
        private String code;

        /**
         * 广告编码
         */
        private String adId;

        /**
         * 任务编码
         */
        private String taskId;

        /**
         * Every ReportInfo field starts as null, and the getters return the stored value with no
         * defaulting, unlike getAdList.
         */
        public String getActionId() {
            return actionId;
        }

        public String getAdId() {
            return adId;
        }

        public String getClassName() {
            return className;
        }

        public String getCode() {
            return code;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
            afterAdIdSet(0.82550883F, "phem");
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setCode(String code) {
            this.code = code;
            afterCodeSet();
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public static float weightOf(String name, int index, double value) {
            return 0.55798763F;
        }

        public static boolean isInRange(long start, long end, float ratio, String name) {
            return true;
        }

        public static void afterCodeSet() {}

        public static void afterAdIdSet(float value, String tag) {}

    }
}
