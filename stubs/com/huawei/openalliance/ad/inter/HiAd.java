/* Stand-in for the Huawei ads kit (HiAd), served only by the Huawei repository: settings are accepted and do nothing. */
package com.huawei.openalliance.ad.inter;

import android.content.Context;

public class HiAd implements IHiAd {
    private static final HiAd INSTANCE = new HiAd();

    public static IHiAd getInstance(Context context) {
        return INSTANCE;
    }

    @Override
    public void initLog(boolean enable, int level) {
    }

    @Override
    public void setAppInstalledNotify(boolean notify) {
    }

    @Override
    public void setAppActivateStyle(int style) {
    }

    @Override
    public void enableUserInfo(boolean enable) {
    }

    @Override
    public void initGrs(String appName) {
    }

    @Override
    public void initGrs(String appName, String countryCode) {
    }
}
