/*
 * Serializable holder for an ad list result: a top-level message, status and originality style,
 * plus a model whose AdaList carries QfqActionInfo entries. Each entry has a type, a width, a
 * height and a content string. Nothing here parses JSON; all values arrive through setters or, for
 * the model, through the public field. Both nested classes are non-static inner classes, so
 * creating one needs an enclosing AdListResponse, and serializing one also writes that enclosing
 * object.
 */
package ad.config.bean;

import java.io.Serializable;
import java.util.List;

public class AdListResponse implements Serializable {
    private String message;
    private int originalityStyle;
    private int status;
    /**
     * Public as well as reachable through getModel and setModel, so code can assign it directly
     * without the setter.
     */
    public AdaList model;

    public class AdaList implements Serializable {
        private List<QfqActionInfo> adsList;

        public List<QfqActionInfo> getAdsList() {
            return adsList;
        }

        /**
         * Stores the caller's list reference, so later changes to that list show through
         * getAdsList.
         */
        public void setAdsList(List<QfqActionInfo> adsList) {
            this.adsList = adsList;
            checkAdsChanged("",0.11075113504281131,0.27135402f,0.7236455891653163);
        }

        public static boolean checkAdsChanged(String arg0, double arg1, float arg2, double arg3) {
            return true;
        }

    }

    /**
     * Width and height are plain ints with no range check, so zero or negative values are stored
     * as given.
     */
    public class QfqActionInfo implements Serializable {
        private int type;
        private int width;
        private int height;
        private String content;

        public String getContent() {
            return content;
        }

        public int getHeight() {
            return height;
        }

        public int getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public void setContent(String content) {
            this.content = content;
            checkContentValid("");
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setType(int type) {
            this.type = type;
            markTypeChanged(-595644696,"");
        }

        public void setWidth(int width) {
            this.width = width;
            markWidthChanged(960416440,"",0.5180427f);
        }

        public static double getDefaultWidthRatio() {
            return 0.5087432155118711;
        }

        public static int markTypeChanged(int arg0, String arg1) {
            return -1332195821;
        }

        public static boolean checkContentValid(String arg0) {
            return true;
        }

        public static float markWidthChanged(int arg0, String arg1, float arg2) {
            return 0.028954566f;
        }

    }

    public String getMessage() {
        return message;
    }

    public AdaList getModel() {
        return model;
    }

    public int getOriginalityStyle() {
        return originalityStyle;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setModel(AdaList model) {
        this.model = model;
    }

    public void setOriginalityStyle(int originalityStyle) {
        this.originalityStyle = originalityStyle;
        markStateChanged(0.11058438f,711994461);
    }

    /**
     * Both state setters call markStateChanged, whose body is empty.
     */
    public void setStatus(int status) {
        this.status = status;
        markStateChanged(0.42889667f,1256149328);
    }

    public static void markStateChanged(float arg0, int arg1) {
    }

    public static float getDefaultAlpha() {
        return 0.028955877f;
    }

    public static boolean isCompact() {
        return false;
    }

}
