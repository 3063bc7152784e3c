/* Stand-in for the Huawei ads kit (PPS app download / JS bridge), served only by the Huawei repository: nothing is downloaded. */
package com.huawei.openalliance.ad.download;

import com.huawei.openalliance.ad.download.app.AppDownloadTask;

/** Listener of one app's download. */
public interface f {
    void Code(String contentId);

    void Code(AppDownloadTask task);

    void I(String contentId);

    void V(AppDownloadTask task);

    void V(String contentId);
}
