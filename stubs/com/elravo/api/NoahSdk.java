/* Stand-in for the Noah ad network SDK, which no public registry serves: no ads; every load reports an error. */
package com.elravo.api;

import android.app.Application;

public class NoahSdk {
    public static void init(Application application, NoahSdkConfig config, GlobalConfig globalConfig) {
    }

    public static String getSdkVersionName() {
        return "stand-in";
    }
}
