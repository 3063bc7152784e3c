/* Stand-in for the AnyThink (TopOn) ad SDK, which no public registry serves: no ads; every load reports "no fill". */
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /** The error every stand-in load reports. */
    public static AdError noFill() {
        return new AdError("4001", "no fill: ad network stand-in");
    }

    /** Runs a network callback later on the main thread, as the network does. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public String getCode() {
        return code;
    }

    public String getFullErrorInfo() {
        return "code:" + code + ",desc:" + desc;
    }
}
