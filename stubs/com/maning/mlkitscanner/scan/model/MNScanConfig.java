// Stand-in for the scan settings of MNMLKitScanner (com.maning.mlkitscanner), which no registry here
// serves: it only holds what the app sets; only the members the app calls.
package com.maning.mlkitscanner.scan.model;

public class MNScanConfig {
    private boolean showVibrate;
    private String scanHintText;
    private int scanHintTextSize;
    private String scanHintTextColor;
    private boolean showLightController;
    private int customShadeViewLayoutId;
    private Object customViewBindCallback;

    public int getCustomShadeViewLayoutID() {
        return customShadeViewLayoutId;
    }

    /** The callback given with the custom layout; it binds the views of that layout once inflated. */
    public Object getCustomViewBindCallback() {
        return customViewBindCallback;
    }

    public static class Builder {
        private final MNScanConfig config = new MNScanConfig();

        public Builder isShowVibrate(boolean show) {
            config.showVibrate = show;
            return this;
        }

        public Builder setScanHintText(String text) {
            config.scanHintText = text;
            return this;
        }

        public Builder setScanHintTextSize(int sizeSp) {
            config.scanHintTextSize = sizeSp;
            return this;
        }

        public Builder setScanHintTextColor(String color) {
            config.scanHintTextColor = color;
            return this;
        }

        public Builder isShowLightController(boolean show) {
            config.showLightController = show;
            return this;
        }

        public Builder setCustomShadeViewLayoutID(int layoutId, Object callback) {
            config.customShadeViewLayoutId = layoutId;
            config.customViewBindCallback = callback;
            return this;
        }

        public MNScanConfig builder() {
            return config;
        }
    }
}
