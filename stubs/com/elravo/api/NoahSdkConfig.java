/* Stand-in for the Noah ad network SDK, which no public registry serves: no ads; every load reports an error. */
package com.elravo.api;

import android.net.wifi.WifiInfo;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;

public class NoahSdkConfig {
    public interface NoahOuterSettings {
        String getImei(TelephonyManager tm, int slot);

        String getImei(TelephonyManager tm);

        String getDeviceId(TelephonyManager tm, int slot);

        String getDeviceId(TelephonyManager tm);

        String getOAID();

        String getMacAddress(WifiInfo wifiInfo);

        byte[] getHardwareAddress(NetworkInterface networkInterface);
    }

    public static class Builder {
        public Builder setAppKey(String appKey) {
            return this;
        }

        public Builder setOuterSettings(NoahOuterSettings settings) {
            return this;
        }

        public NoahSdkConfig build() {
            return new NoahSdkConfig();
        }
    }
}
