/*
 * A static facade over several sources: the ad config from AdSdkManager, the signed-in PayAccount
 * from UserSessionStore, package and device data from the Android framework, and page opening
 * through the registered BrowserService. Each getter reads its source on every call, so a value
 * changes as soon as the config or session changes. A missing config or account yields null or 0
 * rather than an error. Many public methods are aliases that forward to a single implementation.
 * The only stored state is the last ad extra.
 */
package app.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import ad.config.AdConfigBean;
import adsdk.AdHost;
import adsdk.DialogHost;
import app.adinit.AdSdkManager;
import app.ads6.AdLauncher;
import app.ads6.RewardAdController;
import app.build.BuildInfo;
import app.checkin.UserSessionStore;
import app.checkin.PayAccount;
import app.device2.FeatureGate;
import app.link.UrlLinkBuilder;
import app.sdk.BrowserService;
import app.sdk.ServiceManager;

/**
 * What the host app tells the SDK side: app and device facts, the signed-in account
 * (app.checkin.UserSessionStore), the ad configuration (AdSdkManager), and the ways to open pages and
 * ad hosts.
 */
public class AppUtils {
    /**
     * Milliseconds in a day, which getRegisterDay uses to turn elapsed time into whole days.
     */
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    /**
     * Held only in memory for the life of the process; null until recordEvent is first called.
     */
    private static String lastAdExtra;

    private static Application app() {
        return Utils.getApp();
    }

    private static AdConfigBean.AdConfigModel adConfig() {
        return AdSdkManager.getInstance().getAdConfig();
    }

    private static PayAccount account() {
        return UserSessionStore.getInstance().getPayAccount();
    }

    // ---- ad configuration ----

    /** The A/B test group the server put this user in; "0" is the group with the minor-user checks. */
    public static String getTestGroup() {
        AdConfigBean.AdConfigModel config = adConfig();
        // Null when no config has arrived.
        return config == null ? null : config.getAb_test_groups();
    }

    public static String getSwitchValue() {
        // getSwitchValue, getAgeGroup and getSuperProperties all return the test group unchanged.
        return getTestGroup();
    }

    public static String getAgeGroup() {
        return getTestGroup();
    }

    public static String getSuperProperties() {
        return getTestGroup();
    }

    public static int getAdPopConfirm() {
        AdConfigBean.AdConfigModel config = adConfig();
        // 0 when no config has arrived.
        return config == null ? 0 : config.getAdPopConfirm();
    }

    /** The app id of the "csj" ad platform in the ad configuration. */
    public static String getCsjId() {
        AdConfigBean.AdConfigModel config = adConfig();
        if (config == null || config.getPlatform() == null) {
            return null;
        }
        // The first platform whose channel matches wins; later entries with the same channel are
        // ignored.
        for (AdConfigBean.PlatformBean platform : config.getPlatform()) {
            if ("csj".equals(platform.getChannel())) {
                return platform.getId();
            }
        }
        return null;
    }

    /** The ad configuration as JSON, for the debug page and the QFQ data loader. */
    public static String getAdInfo() {
        AdConfigBean.AdConfigModel config = adConfig();
        // Serializes the whole config model with a new Gson on each call; null without a config.
        return config == null ? null : new Gson().toJson(config);
    }

    public static String fetchConfig() {
        return getAdInfo();
    }

    public static String getInstallInfo() {
        AdConfigBean.AdConfigModel config = adConfig();
        // The install channel comes from the ad config, not from the package metadata;
        // BrowserManager.getChannel returns this value.
        return config == null ? null : config.getChannel();
    }

    /** Whole days since the user registered (register_time is in seconds). */
    public static int getRegisterDay() {
        AdConfigBean.AdConfigModel config = adConfig();
        // A missing config or a register time of 0 or less gives 0 days.
        if (config == null || config.getRegister_time() <= 0) {
            return 0;
        }
        // Seconds are converted to ms before subtracting, and integer division truncates.
        // Registering 36 hours ago gives 129,600,000 / 86,400,000 = 1 day. A register time in the
        // future gives 0 or a negative count.
        return (int) ((System.currentTimeMillis() - config.getRegister_time() * 1000L) / DAY_MS);
    }

    public static int getRegisterDays() {
        return getRegisterDay();
    }

    /** The extra an app-hosted ad last reported; it goes into the SDK config. */
    public static void recordEvent(String extra) {
        lastAdExtra = extra;
    }

    public static String getAdExtra() {
        return lastAdExtra;
    }

    // ---- account ----

    public static String getUserId() {
        PayAccount account = account();
        // userId, nickName and account are read directly off the session's PayAccount; each of
        // these getters returns null when no one is signed in.
        return account == null ? null : account.userId;
    }

    public static String getMemberId() {
        // getMemberId and getUid are aliases of getUserId.
        return getUserId();
    }

    public static String getUid() {
        return getUserId();
    }

    public static String getUserName() {
        PayAccount account = account();
        return account == null ? null : account.nickName;
    }

    public static String getTargetName() {
        PayAccount account = account();
        return account == null ? null : account.account;
    }

    // ---- app and device ----

    private static PackageInfo packageInfo() {
        try {
            // Flag 0 asks for no extra package details. NameNotFoundException maps to null, which
            // the callers turn into null or 0.
            return app().getPackageManager().getPackageInfo(app().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppName() {
        ApplicationInfo info = app().getApplicationInfo();
        // The label is resolved through the package manager, so a string resource label comes back
        // in the current locale.
        return String.valueOf(app().getPackageManager().getApplicationLabel(info));
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? null : info.versionName;
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        // 0 when the package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    /** Version codes are used as they are. */
    public static int mapVersionCode(int code) {
        return code;
    }

    public static String getSdkVersion() {
        return BuildInfo.versionName;
    }

    public static boolean isTestEnv() {
        return BuildInfo.testMode;
    }

    public static String getPackageName() {
        return app().getPackageName();
    }

    public static String getProcessName() {
        return ProcessUtils.getCurrentProcessName();
    }

    public static String getMetaValue(String key) {
        try {
            ApplicationInfo info = app().getPackageManager().getApplicationInfo(app().getPackageName(), PackageManager.GET_META_DATA);
            // A meta-data value of any type is returned in its string form; a missing bundle or
            // key gives null.
            return info.metaData == null || info.metaData.get(key) == null ? null : String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getProperty(String key) {
        // Reads a Java system property, not an Android system property.
        return System.getProperty(key);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceId() {
        return FeatureGate.getOrCreateDeviceId(app());
    }

    /** "wifi", "mobile", another transport name, or "none". */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No connectivity service, no active network, or a network that is not connected all give
        // "none".
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Any other transport gives its type name in lower case, such as "ethernet".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi"
                : info.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : info.getTypeName().toLowerCase();
    }

    /** The height of the display cutout at the top, 0 without one. */
    public static int getNotchHeight(Activity activity) {
        // Display cutout APIs start at API 28; earlier versions and a null activity report 0.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        // Root insets are null until the decor view is attached, which also yields 0.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    public static int getNavigationBarHeight(Activity activity) {
        return BarUtils.getNavBarHeight();
    }

    public static boolean isAppInstalled(Context context, String packageName, String scheme) {
        // A package name takes precedence. The scheme is checked only when no package name is
        // given, by whether any activity resolves a VIEW intent for it.
        if (!TextUtils.isEmpty(packageName)) {
            return FeatureGate.isPackageInstalled(context, packageName);
        }
        return !TextUtils.isEmpty(scheme)
                && new Intent(Intent.ACTION_VIEW, Uri.parse(scheme)).resolveActivity(context.getPackageManager()) != null;
    }

    // ---- screens ----

    /** Status bar of a screen: transparent (light or dark icons) or the given colour. */
    public static void initBridge(Activity activity, boolean transparent, String color, boolean lightStatusBar) {
        FeatureGate.setStatusBarStyle(activity, transparent, color, lightStatusBar);
    }

    public static int activityFlags(Activity activity) {
        return activity == null ? 0 : activity.getWindow().getAttributes().flags;
    }

    public static boolean isActivityEnabled(Activity activity) {
        // False for a null, finishing or destroyed activity.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Opens a link in the app it belongs to. */
    public static void openAppLink(Activity activity, String url, String name, String title, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Setting the package makes only that app handle the link; without it, any matching
        // handler may open it.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        try {
            // When nothing can handle the intent, the exception is swallowed and nothing opens.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** Type 1 opens the URL in the phone's browser; other types in the app's web page. */
    public static void openByType(int type, String url, String title, Activity activity) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (type == 1) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return;
        }
        // Any type other than 1 goes to the registered BrowserService, with a title bar only when
        // a title is given. Nothing opens if no service is registered.
        BrowserService browser = ServiceManager.getBrowserService();
        if (browser != null) {
            browser.openUrl(activity, new UrlLinkBuilder().setUrl(url).setTitle(title).setShowTitle(!TextUtils.isEmpty(title)));
        }
    }

    public static void openUrl(int type, String url, String title, Activity activity) {
        // openUrl, openModule and openWebModule all forward to openByType unchanged.
        openByType(type, url, title, activity);
    }

    public static void openModule(int type, String url, String title, Activity activity) {
        openByType(type, url, title, activity);
    }

    public static void openWebModule(int type, String url, String title, Activity activity) {
        openByType(type, url, title, activity);
    }

    // ---- ad hosts ----

    public static DialogHost getDialogHost() {
        // Each call builds a new AdLauncher; getDialogHost and newDialogHost behave the same.
        return new AdLauncher();
    }

    public static DialogHost newDialogHost() {
        return new AdLauncher();
    }

    public static AdHost newAdHost() {
        return new RewardAdController();
    }

    public static void showInteractionAd(Activity activity, int type, String adCode) {
        // Passes type and adCode to a new AdLauncher's showDialog with no callback; showAdInternal
        // below does the same.
        new AdLauncher().showDialog(activity, type, adCode, null);
    }

    public static void showAdInternal(int type, String token, Activity activity, String adCode) {
        new AdLauncher().showDialog(activity, type, adCode, null);
    }

    // ---- reports ----

    /** One analytics event: category, action, label, value and two extras. */
    public static void report(String cate, String act, String label, String value, String ext, String extt) {
        org.json.JSONObject props = new org.json.JSONObject();
        try {
            // The chained puts stop at the first JSONException, and the keys added before it are
            // still tracked. A null value leaves that key out of the object.
            props.put("act", act).put("label", label).put("value", value).put("ext", ext).put("extt", extt);
        } catch (org.json.JSONException ignored) {
        }
        // The category and the collected properties go to Analytics.track together.
        Analytics.track(cate, props);
    }

    /** The value the server reads for a check-in type. */
    public static String resolve(int type) {
        // Returns the type number as a decimal string, so type 3 gives "3".
        return String.valueOf(type);
    }
}
