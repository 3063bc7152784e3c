/* Stand-in for the Huawei ads kit (PPS app download / JS bridge), served only by the Huawei repository: nothing is downloaded. */
package com.huawei.openalliance.ad.inter.listeners;

public interface IAppDownloadManager {
}
