/* Stand-in for types of the vivo ad SDK (an AAR no public registry serves); the app only passes them along. */
package com.vivo.ad.model;

/** Shake data: j() whether the ad was shaken, f() its config. */
public class d {
    public boolean j() {
        return false;
    }

    public c0 f() {
        return null;
    }
}
