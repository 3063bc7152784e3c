/* Stand-in for the Huawei ads kit (PPS app download / JS bridge), served only by the Huawei repository: nothing is downloaded. */
package com.huawei.openalliance.ad.utils;

public class af {
    /** The kit's instance of the named class; the stand-in has none. */
    public static Object V(String className) {
        return null;
    }
}
