/* Stand-in for the Huawei ads kit (HiAd), served only by the Huawei repository: settings are accepted and do nothing. */
package com.huawei.openalliance.ad.inter;

public interface IHiAd {
    void initLog(boolean enable, int level);

    void setAppInstalledNotify(boolean notify);

    void setAppActivateStyle(int style);

    void enableUserInfo(boolean enable);

    void initGrs(String appName);

    void initGrs(String appName, String countryCode);
}
