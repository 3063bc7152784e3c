/* Stand-in for the Huawei ads kit (PPS app download / JS bridge), served only by the Huawei repository: nothing is downloaded. */
package com.huawei.hms.ads.jsb;

/** The JS bridge settings; the stand-in holds the defaults (off, no names). */
public class JsbConfig {
    /** Whether user info may be used. */
    public boolean Ṙ() {
        return false;
    }

    /** Whether logging is on. */
    public boolean ࡂ() {
        return false;
    }

    /** The app name for the service routing. */
    public String ຈ() {
        return null;
    }

    /** The country code for the service routing. */
    public String ۆ() {
        return null;
    }
}
