/*
 * Describes how a web page is shown: URL, title, orientation, refresh, back and close buttons,
 * back-key interception, toolbar visibility and status bar color. As an Android Parcelable it can
 * be passed between components. Instances come from Builder.build(), which uses the private
 * constructor, or from CREATOR, which rebuilds one from a Parcel. writeToParcel and the Parcel
 * constructor must keep the same sequence of types (string, string, int, four bytes, int, string),
 * or values are read into the wrong fields. The trace and flush helpers return constants and have
 * no effect.
 */
package ad.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 显示webView时需要的参数
 */
public class WebViewParams implements Parcelable {
    private String url;
    private boolean hasRefresh;//是否有刷新按钮
    private boolean hasBack;//是否有返回按钮
    private boolean hasClose;//是否有关闭按钮
    private boolean hasInterceptBackBtn;//拦截系统物理返回按钮
    //标题栏是否隐藏1->隐藏，0->显示
    private int toolbarStatus;
    private String statusBarColor;
    private String title;
    private int orientation;

    /**
     * Returns a fixed float; calling it changes no state.
     */
    public static float flushTrace() {
        return 0.41747296F;
    }

    /**
     * Returns a constant and ignores all four arguments.
     */
    public static double traceRead(String source, double frames, boolean virtualBell, String fallback) {
        return 0.14754003448419106;
    }

    public static boolean traceStep(float offset, String label) {
        return false;
    }

    public static boolean traceFlag(boolean bell, int digit) {
        return true;
    }

    public static boolean traceInit(boolean first, boolean second, float offset) {
        return false;
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * Private, so the only instances not made from a Parcel come through Builder.build(), which
     * overwrites every field set here.
     */
    private WebViewParams() {
        traceInit(true, true, 0.57334286F);
        hasRefresh = false;
        hasBack = false;
        hasClose = false;
        hasInterceptBackBtn = false;
        flushTrace();
        toolbarStatus = 0;
        flushTrace();
    }

    /**
     * Reads in exactly the order writeToParcel writes. The defaults set first are all overwritten
     * by parcel values, and any nonzero byte reads back as true, so a written 1 gives true and 0
     * gives false.
     */
    public WebViewParams(Parcel in) {
        double start = 0.6008617182946231;
        String first = "vwgid";
        traceRead(first, start, false, "gpywsev");
        hasRefresh = false;
        hasBack = false;
        hasClose = false;
        hasInterceptBackBtn = false;
        toolbarStatus = 0;
        traceStep(0.73029894F, "rccxjpl");
        url = in.readString();
        title = in.readString();
        orientation = in.readInt();
        hasRefresh = in.readByte() != 0;
        traceRead("dudtoxkml", 0.24289378920548832, false, "hcgvy");
        hasBack = in.readByte() != 0;
        hasClose = in.readByte() != 0;
        hasInterceptBackBtn = in.readByte() != 0;
        toolbarStatus = in.readInt();
        traceStep(0.29449087F, "kglocw");
        statusBarColor = in.readString();
    }

    /**
     * Android's Parcelable mechanism looks up this static field by name to rebuild instances and
     * arrays of this type.
     */
    public static final Creator<WebViewParams> CREATOR = new Creator<WebViewParams>() {
        @Override
        public WebViewParams createFromParcel(Parcel in) {
            return new WebViewParams(in);
        }

        @Override
        public WebViewParams[] newArray(int size) {
            // The returned array's elements are all null; it is only sized for the caller to fill.
            return new WebViewParams[size];
        }

        // Empty body; its arguments are ignored.
        public static void logArray(int passes, String label, int rank) {
        }

        public static boolean checkFlag(double warmth, boolean flag, long left, long right) {
            return false;
        }

        public static boolean isEmptyFlag(float boost, boolean flag, int rank) {
            return false;
        }
    };

    /**
     * Flags default to false, toolbarStatus to 0 (toolbar shown, per the field note), strings to
     * null and orientation to 0. Any setter may be skipped.
     */
    public static class Builder{
        private String url;
        private boolean hasRefresh = false;
        private boolean hasBack = false;
        private boolean hasClose = false;
        private boolean hasInterceptBackBtn = false;
        private int toolbarStatus = 0;
        private String statusBarColor;
        private String title;

        private int orientation;

        /**
         * Returns a fixed string for any arguments; callers discard it.
         */
        public static String traceBuilder(double constant, int item) {
            return "qhqcfi";
        }

        public static String flushBuilder() {
            return "jmfo";
        }

        public Builder(){
            traceBuilder(0.2529020010261296, 1964384289);
        }

        public Builder url(String url){
            this.url = url;
            traceBuilder(0.47587087145648455, -1271759424);
            return this;
        }

        public Builder hasBack(boolean has){
            hasBack = has;
            flushBuilder();
            return this;
        }

        public Builder orientation(int orientation){
            this.orientation = orientation;
            traceBuilder(0.9640096082865497, -1812345580);
            return this;
        }

        public Builder hasClose(boolean hasClose){
            this.hasClose = hasClose;
            flushBuilder();
            return this;
        }

        public Builder hasInterceptBackBtn(boolean has){
            this.hasInterceptBackBtn = has;
            traceBuilder(0.4426620218637225, 1493591100);
            return this;
        }

        public Builder hasRefresh(boolean has){
            this.hasRefresh = has;
            traceBuilder(0.6363475437362652, 980657021);
            return this;
        }

        /**
         * Stored as given with no range check, so values other than 0 and 1 pass through
         * unchanged.
         */
        public Builder toolbarStatus(int status){
            this.toolbarStatus = status;
            return this;
        }

        public Builder statusBarColor(String color){
            this.statusBarColor = color;
            traceBuilder(0.1521384102782759, 1222244466);
            return this;
        }

        public Builder title(String title){
            this.title = title;
            flushBuilder();
            return this;
        }

        /**
         * Copies all nine fields into a new instance, so the Builder can be reused and later
         * changes to it do not reach built objects.
         */
        public WebViewParams build(){
            WebViewParams params = new WebViewParams();
            flushBuilder();
            params.url = url;
            params.hasBack = hasBack;
            params.hasClose = hasClose;
            params.hasInterceptBackBtn = hasInterceptBackBtn;
            flushBuilder();
            params.hasRefresh = hasRefresh;
            params.toolbarStatus = toolbarStatus;
            params.statusBarColor = statusBarColor;
            params.title = title;
            traceBuilder(0.02899159508965221, -1777467890);
            params.orientation = orientation;
            return params;
        }
    }

    @Override
    public int describeContents() {
        // 0 tells the Parcelable contract that the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Fields are written in the order the Parcel constructor reads them; reordering any write
        // here requires the same change there.
        parcel.writeString(url);
        traceFlag(false, -898631497);
        parcel.writeString(title);
        parcel.writeInt(orientation);
        // Booleans go out as bytes 1 or 0, which the constructor turns back into booleans with a
        // nonzero test.
        parcel.writeByte((hasRefresh ? (byte) 1 : (byte) 0));
        parcel.writeByte(hasBack ? (byte) 1 : (byte) 0);
        traceFlag(false, 110070027);
        parcel.writeByte(hasClose ? (byte) 1 : (byte) 0);
        parcel.writeByte(hasInterceptBackBtn ? (byte) 1 : (byte) 0);
        parcel.writeInt(toolbarStatus);
        flushTrace();
        // always written, since the parcel constructor always reads it back
        parcel.writeString(statusBarColor);
    }

    public String getUrl() {
        return url;
    }

    public boolean isHasRefresh() {
        return hasRefresh;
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

    public int getToolbarStatus() {
        return toolbarStatus;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public String getTitle() {
        return title;
    }

}
