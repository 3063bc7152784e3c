/* Stand-in for types of the vivo ad SDK (an AAR no public registry serves); the app only passes them along. */
package com.vivo.mobilead.m;

/** The checked error of the SDK's video proxy cache. */
public class o extends Exception {
    public o(String message) {
        super(message);
    }

    public o(String message, Throwable cause) {
        super(message, cause);
    }
}
