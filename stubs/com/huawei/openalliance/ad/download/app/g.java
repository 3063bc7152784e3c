/* Stand-in for the Huawei ads kit (PPS app download / JS bridge), served only by the Huawei repository: nothing is downloaded. */
package com.huawei.openalliance.ad.download.app;

import com.huawei.openalliance.ad.download.f;
import com.huawei.openalliance.ad.inter.data.AppInfo;

/** The app download registry; the stand-in has no tasks. */
public class g {
    private static final g INSTANCE = new g();

    public static g I() {
        return INSTANCE;
    }

    /** Adds a listener for the app's download. */
    public void Code(AppInfo appInfo, f listener) {
    }

    /** The app's download task, or null when there is none. */
    public AppDownloadTask V(AppInfo appInfo) {
        return null;
    }

    /** Removes a listener for the app's download. */
    public void V(AppInfo appInfo, f listener) {
    }
}
