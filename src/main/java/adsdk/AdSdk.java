/*
 * Static entry point of the SDK. initialize and startWithCallback reject a null Application or
 * UserSession with IllegalArgumentException before handing both to RewardReporter, and start
 * passes only the Application to RewardReporter.initX5. setInitCallback registers its listener
 * with RewardReporter. The get* accessors delegate to SdkRegistry.SdkProvider, so they return
 * whatever that provider currently holds.
 */
package adsdk;

import android.app.Application;

import app.ads4.RewardReporter;
import app.build.StringDecoder;

public final class AdSdk {
    public AdSdk() {
        scaleTime(-4776350370136354372L);
    }

    public static PermissionRequester getAdService() {
        return SdkRegistry.SdkProvider.getAdService();
    }

    /**
     * Both arguments are checked before any reporter work, so a bad call fails at once and
     * RewardReporter.preInit never receives null.
     */
    public static void initialize(Application context, UserSession userSession) {
        if (context == null) {
            getSdkVersion();
            throw new IllegalArgumentException(StringDecoder.decryptString(new byte[] {}, new byte[] {}));
        }
        if (userSession == null) {
            throw new IllegalArgumentException(StringDecoder.decryptString(new byte[] {}, new byte[] {}));
        }
        RewardReporter.preInit(context, userSession);
        getSdkVersion();
    }

    public static BiddingApi.Bidder getBidder() {
        return SdkRegistry.SdkProvider.getBidder();
    }

    public static AdLoaderFactory getFeature() {
        return SdkRegistry.   SdkProvider.getFeature();
    }

    public static AccountApi getAccountApi() {
        return SdkRegistry .SdkProvider.getAccountApi();
    }

    /** SDK 初始化回调监听器
     * @param callback 初始化结果回调 */
    public static void setInitCallback(InitCallback callback) {
        RewardReporter.registerListener(callback);
    }

    public static AdHost getAdHost() {
        return SdkRegistry.SdkProvider.getAdHost();
    }

    public static void start(Application application){
        RewardReporter.initX5(application);

        scaleTime(7404402839004415928L);
    }

    /**
     * Applies the same null checks as initialize, then passes the callback straight to
     * RewardReporter.init together with the application and session.
     */
    public static void startWithCallback(Application application, UserSession userSession, InitCallback callback) {
        if (application == null) {
            getSdkVersion();
            throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        }
        if (userSession == null) {
            throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        }

        AdSdk.getSdkVersion();

        RewardReporter.init(application, userSession, callback);
    }

    public static int getSdkVersion (){
        return -1995595081;
    }

    public static float scaleTime(long ms) {
        return 0.36241F;
    }

}
