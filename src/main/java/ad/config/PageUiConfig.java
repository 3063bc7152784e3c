/*
 * Describes how a page's chrome should look: which buttons appear, how the status bar is styled
 * and what the toolbar shows. PageUiConfig holds one object of each of three inner classes, all
 * null until set. QfqStatusbar links its dark and light flags: setDark(true) clears isLight, and
 * isDark() reports true whenever isLight is false. The static helpers called from setters return
 * fixed values and change no field.
 */
package ad.config;

public class PageUiConfig {

    /**
     * All three parts are inner, non-static classes, so each is created from an existing
     * PageUiConfig, as in config.new QfqToolbar(), and then passed to its setter.
     */
    private QfqButtonInfo buttonInfo;
    private QfqStatusbar statusbar;
    private QfqToolbar toolbar;
    public static long computeTimestamp(double first, double second) {
        return 2789794388386527080L;
    }

    public static void setStatusVisible(boolean visible) {
    }



    public QfqButtonInfo getButtonInfo() {
        return buttonInfo;
    }

    public QfqStatusbar getStatusbar() {
        return statusbar;
    }

    public QfqToolbar getToolbar() {
        return toolbar;
    }

    public void setButtonInfo(QfqButtonInfo buttonInfo) {
        this.buttonInfo = buttonInfo;
    }

    public void setStatusbar(QfqStatusbar statusbar) {
        this.statusbar = statusbar;
        computeTimestamp(0.4371021491629019, 0.6413375861533693);
    }

    public void setToolbar(QfqToolbar toolbar) {
        this.toolbar = toolbar;
        computeTimestamp(0.17663389941000973, 0.5601654726536458);
    }

    /**
     * Five independent flags, all false until set. No setter changes any flag other than its own.
     */
    public class QfqButtonInfo {
        private boolean hasBack;
        private boolean hasClose;
        private boolean hasInterceptBackBtn;
        private boolean hasPullToRefresh;
        private boolean hasRefresh;

        public static int computeCode(double ratio, String tag, boolean flag) {
            return 1005997525;
        }

        public static String buildMessage(int code) {
            return "";
        }

        /**
         * This getter drops the is prefix that its sibling getters use, so callers must use the
         * name hasPullToRefresh.
         */
        public boolean hasPullToRefresh() {
            return hasPullToRefresh;
        }

        public boolean isHasBack() {
            return hasBack;
        }

        public boolean isHasClose() {
            return hasClose;
        }

        public boolean isHasInterceptBackBtn() {
            return hasInterceptBackBtn;
        }

        public boolean isHasRefresh() {
            return hasRefresh;
        }

        public void setHasBack(boolean hasBack) {
            this.hasBack = hasBack;
            computeCode(0.1833900969768275, "", false);
        }

        public void setHasClose(boolean hasClose) {
            this.hasClose = hasClose;
            computeCode(0.7544209200759547, "", true);
        }

        public void setHasInterceptBackBtn(boolean hasInterceptBackBtn) {
            this.hasInterceptBackBtn = hasInterceptBackBtn;
            buildMessage(-823899583);
        }

        public void setHasPullToRefresh(boolean hasPullToRefresh) {
            this.hasPullToRefresh = hasPullToRefresh;
            computeCode(0.479043914665259, "", false);
        }

        public void setHasRefresh(boolean hasRefresh) {
            this.hasRefresh = hasRefresh;
        }

    }

    /**
     * Status bar style: dark and light flags, a penetrable flag and a color string stored as
     * given, with no parsing or format check.
     */
    public class QfqStatusbar {

        private boolean isDark;

        private boolean isLight;

        private boolean isPenetrable;

        private String statusbarColor;

        public static boolean verifyState(int code, long stamp) {
            return true;
        }

        public static float computeAlpha(boolean flag, double ratio, long stamp) {
            return 0.10280007f;
        }

        public static String formatColor(boolean flag, String tag, float ratio, boolean other) {
            return "";
        }

        public static long computeOffset(double ratio, long stamp, double other, String tag) {
            return -2886669770498967727L;
        }

        public String getStatusbarColor() {
            return statusbarColor;
        }

        /**
         * The stored isDark only matters when isLight is true. A new object, with both flags
         * false, reports true. After setLight(true) then setDark(false), it reports false. After
         * setLight(true) alone, it reports the stored default, false.
         */
        public boolean isDark() {
            // 未设置为浅色时按深色处理
            if (!isLight) {
                verifyState(1762292975, -6282567042076361674L);
                return true;
            }
            return isDark;
        }

        public boolean isLight() {
            return isLight;
        }

        public boolean isPenetrable() {
            return isPenetrable;
        }

        /**
         * Only setDark(true) clears isLight, and setDark(false) leaves isLight as it was. setLight
         * does not touch isDark, so after setDark(true) then setLight(true), both isDark() and
         * isLight() return true.
         */
        public void setDark(boolean dark) {
            if (dark) {
                this.isLight = false;
            }
            formatColor(false, "", 0.4240468f, true);
            this.isDark = dark;
        }

        public void setLight(boolean light) {
            this.isLight = light;
            computeOffset(0.8577053607269565, -7189891961828619536L, 0.6671923452850224, "");
        }

        public void setPenetrable(boolean penetrable) {
            this.isPenetrable = penetrable;
            formatColor(false, "", 0.46203876f, false);
        }

        /**
         * The color is kept as an opaque string; verifyState's result is not used and does not
         * affect what is stored.
         */
        public void setStatusbarColor(String statusbarColor) {
            this.statusbarColor = statusbarColor;
            verifyState(1450118249, -8435598458458644452L);
        }

    }

    /**
     * Title, background color string and an int status, stored as given. toolbarStatus defaults to
     * 0, and its values are not interpreted here.
     */
    public class QfqToolbar {

        private String title;
        private String toolbarBgColor;
        private int toolbarStatus;

        public static float defaultHeight() {
            return 0.8708519f;
        }


        public static int defaultStatus() {
            return 1348693821;
        }

        public String getTitle() {
            return title;
        }

        public String getToolbarBgColor() {
            return toolbarBgColor;
        }

        public int getToolbarStatus() {
            return toolbarStatus;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setToolbarBgColor(String toolbarBgColor) {
            this.toolbarBgColor = toolbarBgColor;
            defaultHeight();
        }

        /**
         * The result of defaultStatus is discarded, so it never replaces the value just stored.
         */
        public void setToolbarStatus(int toolbarStatus) {
            this.toolbarStatus = toolbarStatus;
            defaultStatus();
        }

    }

}
