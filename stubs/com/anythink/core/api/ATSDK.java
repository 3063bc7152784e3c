/* Stand-in for the AnyThink (TopOn) ad SDK, which no public registry serves: no ads; every load reports "no fill". */
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public class ATSDK {
    public static void initCustomMap(Map<String, ?> map) {
    }

    public static void deniedUploadDeviceInfo(String... keys) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void init(Context context, String appId, String appKey) {
    }
}
