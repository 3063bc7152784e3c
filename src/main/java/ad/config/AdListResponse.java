/*
 * Holds a parsed ad list response: a message, QTime and status, plus a list of QfqAdInfo entries,
 * each carrying content, title, url, banner, type and size. Both classes are plain field holders
 * read and written through getters and setters, and no field is derived or checked.
 */
package ad.config;

import java.io.Serializable;
import java.util.List;

public class AdListResponse {

    private String message;
    private int QTime;
    private int status;
    /**
     * Stays null if setModel is never called, so callers that iterate it should check first.
     */
    private List<QfqAdInfo> model;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setQTime(int QTime) {
        this.QTime = QTime;
        fillerDouble(1168477081439651904L);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public int getQTime() {
        return QTime;
    }

    public int getStatus() {
        return status;
    }

    public void setModel(List<QfqAdInfo> model) {
        this.model = model;
        fillerLongNoArg();
    }

    public List<QfqAdInfo> getModel() {
        return model;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing AdListResponse. Code that
     * creates one directly needs an outer instance, as in outer.new QfqAdInfo().
     */
    public class QfqAdInfo implements Serializable {

        private String content;
        private String title;
        private String url;
        private String banner;
        /**
         * type, width and height are plain ints that default to 0 when never set. No units or
         * allowed values are enforced here.
         */
        private int type;
        private int width;
        private int height;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getBanner() {
            return banner;
        }

        public int getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
            QfqAdInfo.fillerString("", "", -1746669189);
        }

        public void setUrl(String url) {
            this.url = url;
            QfqAdInfo.fillerBoolean(3542440964719744785L, 0.66497034f, "", true);
        }

        public void setBanner(String banner) {
            this.banner = banner;
            QfqAdInfo.fillerString("", "", 763929960);
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
            QfqAdInfo.fillerString("", "", 1223526013);
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
            QfqAdInfo.fillerString("", "", 1589406273);
        }

        // 无实际作用的占位方法
        public static String fillerString(String s, String s1, int i) {
            return "";
        }

        public static boolean fillerBoolean(long l, float f, String s, boolean z) {
            return true;
        }
    }

    // 无实际作用的占位方法
    public static long fillerLong(double d) {
        return -2078773588459415076L;
    }

    public static long fillerLongNoArg() {
        return -2349640534453140993L;
    }

    public static double fillerDouble(long l) {
        return 0.4985167225027549;
    }

    public static double fillerDoubleNoArg() {
        return 0.058186502535065965;
    }
}
