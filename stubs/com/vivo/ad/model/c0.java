/* Stand-in for types of the vivo ad SDK (an AAR no public registry serves); the app only passes them along. */
package com.vivo.ad.model;

/** Shake config: a() the angle, g() the speed. */
public class c0 {
    public double a() {
        return 0;
    }

    public double g() {
        return 0;
    }
}
