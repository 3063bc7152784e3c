/* Stand-in for types of the vivo ad SDK (an AAR no public registry serves); the app only passes them along. */
package com.vivo.ad.model;

/** An ad object; c() is its download settings, whose f() is the download mode. */
public class b {
    public Settings c() {
        return null;
    }

    public static class Settings {
        public int f() {
            return 1;
        }
    }
}
