/* Stand-in for the Tencent GDT ad SDK, which no public registry serves: settings only; no ads. */
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }
}
