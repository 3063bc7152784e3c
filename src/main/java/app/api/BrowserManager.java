/*
 * Every open variant funnels into openUrl, which records the URL and starts the web page activity
 * from the builder's intent. The page-level actions act only when the activity is the matching
 * base type and otherwise do nothing. URLs are resolved against ApiConfig's base URL, which many
 * getters return unchanged. currentUrl is the only state: openUrl sets it and getCurrentUrl reads
 * it.
 */
package app.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;

import app.bridge.AppUtils;
import app.checkin.ApiConfig;
import app.checkin.UserSessionStore;
import app.checkin.PayAccount;
import app.dialog2.BaseDialogActivity;
import app.link.UrlLinkBuilder;
import app.sdk.BrowserService;
import app.sdk.BrowserServiceUtil;
import base.core.ui.web.BaseActivity;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;

/**
 * The browser service: opens the app's web page (MyWebViewActivity, with the "DRQFQ" bridge)
 * for a UrlLinkBuilder and acts on open web pages. Callers read the server base URL through
 * several of the getters (getBaseUrl, getContext, getWebBaseUrl, getTitle, getUserAgent, …),
 * so all of those answer ApiConfig.getBaseUrl().
 */
public class BrowserManager implements BrowserService {
    /**
     * Null until the first successful open. It is set before the activity is started, and only for
     * non-empty URLs.
     */
    private String currentUrl;

    @Override
    public String getName() {
        return BrowserServiceUtil.getClassName(this);
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public void openUrl(Context context, UrlLinkBuilder builder) {
        // A missing context, builder or URL is ignored silently and leaves currentUrl as it was.
        if (context == null || builder == null || TextUtils.isEmpty(builder.getUrl())) {
            return;
        }
        currentUrl = builder.getUrl();
        // The intent targets getActivityClass, so changing that method redirects every open
        // variant at once.
        context.startActivity(builder.toIntent(context, getActivityClass()));
    }

    @Override
    public void initialize(Context context, UrlLinkBuilder builder) {
        openUrl(context, builder);
    }

    @Override
    public void open(Context context, UrlLinkBuilder builder) {
        openUrl(context, builder);
    }

    @Override
    public void openLink(Context context, UrlLinkBuilder builder) {
        openUrl(context, builder);
    }

    @Override
    public void openPage(Activity activity, UrlLinkBuilder builder) {
        openUrl(activity, builder);
    }

    @Override
    public void openWebView(Activity activity) {
        // Opens the base URL itself, with no path.
        openUrl(activity, new UrlLinkBuilder().setUrl(getBaseUrl()));
    }

    @Override
    public void openHelpPage(Activity activity) {
        // A relative path, so buildUrl prefixes it with the base URL.
        openUrl(activity, new UrlLinkBuilder().setUrl(buildUrl("page/help/contact")));
    }

    private static WebView webViewOf(Activity activity) {
        // Only BaseActivity exposes a WebView; any other activity yields null, and the pause,
        // resume and cache calls below then do nothing.
        return activity instanceof BaseActivity ? ((BaseActivity) activity).getWebView() : null;
    }

    @Override
    public void closeWebView(Activity activity) {
        finishPage(activity);
    }

    @Override
    public void finishPage(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void refreshPage(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).refresh();
        }
    }

    @Override
    public void reloadPage(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).reloadPage();
        }
    }

    @Override
    public void pauseWebView(Activity activity) {
        WebView webView = webViewOf(activity);
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void resumeWebView(Activity activity) {
        WebView webView = webViewOf(activity);
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void clearWebCache(Activity activity) {
        WebView webView = webViewOf(activity);
        if (webView != null) {
            // Passing true also deletes the cache files on disk, not only the in-memory cache.
            webView.clearCache(true);
        }
    }

    @Override
    public void showLoading(Activity activity) {
        if (activity instanceof BaseDialogActivity) {
            ((BaseDialogActivity) activity).showDefaultDialog();
        }
    }

    @Override
    public void hideLoading(Activity activity) {
        if (activity instanceof BaseDialogActivity) {
            ((BaseDialogActivity) activity).dismissDialog();
        }
    }

    @Override
    public void onBackPressed(Activity activity) {
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /** A path under the base URL; a full URL stays as it is. */
    @Override
    public String buildUrl(String path) {
        // No separator is inserted: with base B, "page/help/contact" becomes B +
        // "page/help/contact", so the slash must already be on one side. Null comes back as null.
        if (path == null || path.startsWith("http://") || path.startsWith("https://") || path.startsWith("file:")) {
            return path;
        }
        return getBaseUrl() + path;
    }

    @Override
    public String getHostUrl(String data, boolean isGBK) {
        return ApiConfig.hostUrl(data, isGBK);
    }

    @Override
    public String getBaseUrl() {
        return ApiConfig.getBaseUrl();
    }

    @Override
    public String getContext() {
        return getBaseUrl();
    }

    @Override
    public String getBrowserService() {
        return getBaseUrl();
    }

    @Override
    public String getBrowserContext() {
        return getBaseUrl();
    }

    @Override
    public String getAppKey() {
        return getBaseUrl();
    }

    @Override
    public String getWebBaseUrl() {
        return getBaseUrl();
    }

    @Override
    public String getUserAgent() {
        return getBaseUrl();
    }

    @Override
    public String getTitle() {
        return getBaseUrl();
    }

    @Override
    public String getAppVersion() {
        return getBaseUrl();
    }

    @Override
    public String getChannel() {
        return AppUtils.getInstallInfo();
    }

    @Override
    public String getDeviceId() {
        return AppUtils.getDeviceId();
    }

    @Override
    public String getCurrentUrl() {
        return currentUrl;
    }

    @Override
    public String getCookie() {
        // Cookies the WebView cookie store holds for the base URL, or null when there are none.
        return CookieManager.getInstance().getCookie(getBaseUrl());
    }

    @Override
    public String getToken() {
        PayAccount account = UserSessionStore.getInstance().getPayAccount();
        // Null when no account is signed in.
        return account == null ? null : account.token;
    }

    @Override
    public Class getActivityClass() {
        // The single place that picks the web page class; getHostActivity returns the same class.
        return MyWebViewActivity.class;
    }

    @Override
    public Class getHostActivity() {
        return getActivityClass();
    }
}
