// Stand-in for the scan settings of MNMLKitScanner (com.maning.mlkitscanner), which no registry here
// serves: only the builder members the app calls, under the names it calls them (vibrate, hint text, hint
// size, hint colour, light controller, custom shade layout with its bind callback, build), and the two
// the scan page reads.
package com.maning.mlkitscanner.scan.model;

public class MNScanConfig {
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

        public Builder ᰙ(boolean showVibrate) {
            return this;
        }

        public Builder 䂅(String hintText) {
            return this;
        }

        public Builder ᅍ(int hintTextSizeSp) {
            return this;
        }

        public Builder 㫜(String hintTextColor) {
            return this;
        }

        public Builder ἧ(boolean showLightController) {
            return this;
        }

        public Builder ㄲ(int layoutId, Object bindCallback) {
            config.customShadeViewLayoutId = layoutId;
            config.customViewBindCallback = bindCallback;
            return this;
        }

        public MNScanConfig 㹶() {
            return config;
        }
    }
}
