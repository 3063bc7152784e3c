/*
 * Bridges the mediation framework's custom-network initialization to the Noah SDK. initializeADN
 * hands initNoahSdk to AsyncTaskRunner.execute, and initNoahSdk builds an SDK config from the app
 * key and an outer-settings object. It then initializes NoahSdk with the application context and
 * reports success to the framework. The two version getters report the adapter's fixed version and
 * the version the SDK reports about itself.
 */
package com.sdk.noah_adapter;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.telephony.TelephonyManager;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.elravo.api.GlobalConfig;
import com.elravo.api.NoahSdk;
import com.elravo.api.NoahSdkConfig;
import com.tencent.mmkv.MMKV;

import java.net.NetworkInterface;
import java.util.Map;

import app.ads.noah.AsyncTaskRunner;

public class QfqNoahCustomConfig extends MediationCustomInitLoader {

    /**
     * The only path to NoahSdk.init; the framework learns the outcome solely through
     * callInitSuccess at the end.
     */
    private void initNoahSdk(MediationCustomInitConfig customInitConfig, Context context) {
        String adn = customInitConfig.getADNName();
        String info = "noah adn:" + adn;
        logStep();

        // Device identifiers are withheld from the SDK; only the stored OAID is handed over.
        NoahSdkConfig.Builder builder = new NoahSdkConfig.Builder()
                .setAppKey(customInitConfig.getAppId())
                .setOuterSettings(new NoahSdkConfig.NoahOuterSettings() {
                    @Override
                    public String getImei(TelephonyManager tm, int slot) {
                        return "";
                    }

                    @Override
                    public String getImei(TelephonyManager tm) {
                        return "";
                    }

                    @Override
                    public String getDeviceId(TelephonyManager tm, int slot) {
                        return "";
                    }

                    @Override
                    public String getDeviceId(TelephonyManager tm) {
                        return "";
                    }

                    @Override
                    public String getOAID() {
                        // Uses the default MMKV instance, so MMKV must be initialized before the
                        // SDK asks for the OAID; returns null when nothing is stored under
                        // "qfq_oaid".
                        return MMKV.defaultMMKV().getString("qfq_oaid", null);
                    }

                    @Override
                    public String getMacAddress(WifiInfo wifiInfo) {
                        return "";
                    }

                    @Override
                    public byte[] getHardwareAddress(NetworkInterface networkInterface) {
                        // The hardware address is withheld as null, not as an empty array like the
                        // string getters' empty strings.
                        return null;
                    }
                });
        logStep();
        NoahSdkConfig noahSdkConfig = builder.build();
        GlobalConfig globalConfig = new GlobalConfig.Builder().build();
        // The cast relies on getApplicationContext returning the process's Application object.
        NoahSdk.init((Application) context.getApplicationContext(), noahSdkConfig, globalConfig);
        // Success is reported as soon as NoahSdk.init returns, not from any SDK callback.
        callInitSuccess();
        computeRatio(false, true, 0.271682507617487);
    }

    public static void reportDelay(long delay) {
    }

    public static float getScore(long delay) {
        return 0.775449F;
    }

    public static void logStep() {}

    public static double computeRatio(boolean batchMode, boolean verbose, double base) {
        return 0.05169589434747657;
    }


    @Override
    public void initializeADN(Context context, MediationCustomInitConfig customInitConfig, Map<String, Object> map) {
        // initializeADN does not wait for the SDK, so it can return before initialization is done;
        // readiness is signalled later from inside initNoahSdk.
        AsyncTaskRunner.execute(() -> initNoahSdk(customInitConfig, context));
    }

    public String getAdapterSdkVersion() {
        // A fixed string, independent of the SDK version that getNetworkSdkVersion asks NoahSdk
        // for.
        return "2.0.2";
    }

    @Override
    public String getNetworkSdkVersion() {
        return NoahSdk.getSdkVersionName();
    }
}
