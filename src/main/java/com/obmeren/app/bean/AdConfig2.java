/*
 * Holds a serializable map from string keys to per-entry ad settings. Each entry is an on/off flag
 * with an ad type string. The map reference is stored and returned as given, so every holder
 * shares one instance, and it stays null until setAdConfig runs.
 */
package com.obmeren.app.bean;

import java.io.Serializable;
import java.util.HashMap;

public class AdConfig2 implements Serializable {


    /**
     * Null until setAdConfig is called; callers must null-check before looking up a key.
     */
    private HashMap<String, AdFunctionBean> adConfig;

    public HashMap<String, AdFunctionBean> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(HashMap<String, AdFunctionBean> adConfig) {
        this.adConfig = adConfig;
    }

    public static class AdFunctionBean implements Serializable{
        private boolean onOff;
        private String adType;

        /**
         * Entries built by this constructor start enabled and stay on until setOnOff(false) is
         * called; adType stays null until set.
         */
        public AdFunctionBean() {
            this.onOff = true;
        }

        public String getAdType() {
            return adType;
        }

        public boolean isOnOff() {
            return onOff;
        }

        public void setAdType(String adType) {
            this.adType = adType;
        }

        public void setOnOff(boolean onOff) {
            this.onOff = onOff;
        }

        @Override
        public String toString() {
            return "AdFunctionBean{" +
                    "onOff=" + onOff +
                    ", adType='" + adType + '\'' +
                    '}';
        }
    }
}
