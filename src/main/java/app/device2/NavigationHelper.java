package app.device2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import app.ads2.AppLogger;
import app.bridge.AppUtils;
import app.link.UrlLinkBuilder;
import app.sdk.BrowserService;
import app.sdk.ServiceManager;
import vch.qqf.common.QfqStatistics;

/**
 * Native side of the page bridges: values the page stores, the channel and member id, events,
 * ad pages and web modules.
 */
public class NavigationHelper {
    private static final String STORE_PREFIX = "web_store_";
    private static final String KEY_BACKUP_FLAG = "web_backup_flag";

    /** The server asks to confirm before an ad pops up. */
    public static boolean isAdPopEnabled() {
        return AppUtils.getAdPopConfirm() == 1;
    }

    public static void storeValue(Context context, String key, String data) {
        MMKV.defaultMMKV().encode(STORE_PREFIX + key, data);
    }

    public static String resolveValue(Context context, String key) {
        return MMKV.defaultMMKV().decodeString(STORE_PREFIX + key, "");
    }

    /** The app's meta-data value of the key. */
    public static String transformValue(String key) {
        return AppUtils.getMetaValue(key);
    }

    public static String getChannelId() {
        Context context = ServiceManager.getInstance().getApplication();
        return context == null ? "" : AppLogger.getChannel(context);
    }

    /** The member id (digits) of the signed-in user. */
    public static String getModelId() {
        return AppUtils.getMemberId();
    }

    public static void dispatchEvent(String event, String data) {
        if (!TextUtils.isEmpty(event)) {
            QfqStatistics.create(event).params("data", data).send();
        }
    }

    /** Opens the ad's page in the app browser. */
    public static void openAdPage(Activity activity, String adType, String adScene, String adUrl) {
        BrowserService browser = ServiceManager.getBrowserService();
        if (activity != null && browser != null && !TextUtils.isEmpty(adUrl)) {
            browser.openUrl(activity, new UrlLinkBuilder().setUrl(adUrl));
        }
    }

    /** Keeps the flag the page sends when it closes its dialog. */
    public static void saveBackupFlag(String flag) {
        MMKV.defaultMMKV().encode(KEY_BACKUP_FLAG, flag);
    }

    public static void openByPageType(int type, String url, Activity activity, String title) {
        AppUtils.openByType(type, url, title, activity);
    }

    public static void openByType(int type, String url, String title, Activity activity) {
        AppUtils.openByType(type, url, title, activity);
    }
}
