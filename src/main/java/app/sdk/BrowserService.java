package app.sdk;

import android.app.Activity;
import android.content.Context;

import app.link.UrlLinkBuilder;

public interface BrowserService extends ServiceBase {

    @Override
    String getName();

    /**
     * Initialisation takes a Context and a UrlLinkBuilder. The page calls that follow each take
     * the Activity they act on.
     */
    void initialize(Context context, UrlLinkBuilder builder);
    void openWebView(Activity activity);
    void closeWebView(Activity activity);
    void refreshPage(Activity activity);
    void reloadPage(Activity activity);
    void pauseWebView(Activity activity);
    void resumeWebView(Activity activity);
    void clearWebCache(Activity activity);
    void finishPage(Activity activity);

    void showLoading(Activity activity);
    void hideLoading(Activity activity);

    String buildUrl(String path);

    // 获取信息
    String getUserAgent();
    /**
     * The boolean selects GBK handling of the data.
     */
    String getHostUrl(String data, boolean isGBK);
    String getBaseUrl();
    String getChannel();
    String getDeviceId();
    String getCurrentUrl();
    String getTitle();
    String getCookie();
    String getToken();
    String getAppVersion();
    /**
     * Raw Class, so callers cast when launching.
     */
    Class getActivityClass();

    void onBackPressed(Activity activity);

    /**
     * Opening a page: each of these starts the web page for the builder's URL and settings.
     */
    void openUrl(Context context, UrlLinkBuilder builder);
    void open(Context context, UrlLinkBuilder builder);
    void openLink(Context context, UrlLinkBuilder builder);
    void openPage(Activity activity, UrlLinkBuilder builder);
    void openHelpPage(Activity activity);

    /**
     * More names callers use for the server base URL.
     */
    String getContext();
    String getBrowserService();
    String getBrowserContext();
    String getAppKey();
    String getWebBaseUrl();

    /** The web page Activity class, as getActivityClass. */
    Class getHostActivity();
}
