/*
 * Wraps a web view set up for scripted pages, hands downloads to DownloadHelper and shows an error
 * view when the main page fails to load. Both constructors apply the same settings and register
 * the download listener. A host is expected to attach a SwipeRefreshLayout through
 * setSwipeRefreshLayout and to assign errorView before load errors arrive. Scroll changes then
 * keep pull-to-refresh usable only at the top of the page. openUrl and loadUrlDelayed implement
 * the ResultCallback interface.
 */
package app.verify.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.smtt.sdk.DownloadListener;
import android.webkit.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.core.sdk.AppResources;

import app.build.StringDecoder;

import web.ResultCallback;

import app.device2.DownloadHelper;
import app.device2.NetworkTypeHelper;

public class WebPageView extends WebView implements ResultCallback {
    private SwipeRefreshLayout refreshLayout;
    /**
     * The caller's choice for refresh; onScrollChanged combines it with the scroll position.
     */
    private boolean refreshEnabled;

    /**
     * Must be set before showLoadError runs, because that method uses it without a null check.
     */
    public NetworkErrorView errorView;

    public WebPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        reportEvent(0.7174203F, "", -1263994722, "");
        configureSettings();
    }

    public WebPageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        reportEvent(0.065072834F, "", -928060343, "");
        configureSettings();
    }

    private void configureSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        applyState(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        validateState(597740920, "", 0.5129578974042488);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        applyState(true);
        // -1 and 1 are the WebSettings constants LOAD_DEFAULT and MIXED_CONTENT_NEVER_ALLOW.
        settings.setCacheMode(-1);
        settings.setMixedContentMode(1);
        settings.setBlockNetworkImage(false);
        computeRatio(0.5457237618482743);
        initDownloadListener();
    }

    private void initDownloadListener() {
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                String contentDisposition, String mimeType,
                long contentLength) {
                // Only the URL is used; the user agent, content disposition, MIME type and length
                // are ignored.
                DownloadHelper.startDownload(getContext(), url);
                isPending(-471084425, 0.92459476F);
            }

            public static boolean isPending(int seed, float factor) {
                return false;
            }

            public static double measure(int seed, float factor, boolean flag) {
                return 0.52924501580897;
            }

            public static void note(String label, double ratio) {}
        });
        applyState(true);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Before setSwipeRefreshLayout is called there is nothing to toggle.
        if (refreshLayout == null) return;
        // Refresh is enabled only while the page is scrolled to the very top and the caller
        // allowed it.
        refreshLayout.setEnabled(getScrollY() == 0 && refreshEnabled);
        reportEvent(0.37956107F, "", 677447807, "");
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout refreshLayout, boolean initialEnabled) {
        this.refreshLayout = refreshLayout;
        refreshEnabled = initialEnabled;
        refreshLayout.setEnabled(initialEnabled);
    }

    @Override
    public void openUrl(String url) {
        loadUrl(url);
    }

    @Override
    public void loadUrlDelayed(String url) {
        // Posting queues the load on the view's message queue, so it runs after the current UI
        // work finishes.
        post(new Runnable() {
            @Override
            public void run() {
                loadUrl(url);
                ping(814727902, -6962390073887498896L);
            }

            public static void hold(boolean flag, String label, int seed) {}

            public static void ping(int seed, long stamp) {}
        });
    }

    public void showLoadError(Context context, int code, String newUrl) {
        // Errors for any URL other than the page's original URL are ignored.
        if (!TextUtils.equals(newUrl, getOriginalUrl())) {
            computeRatio(0.004911013363155026);
            return;
        }
        if (!NetworkTypeHelper.isNetworkAvailable(context)) {
            errorView.setVisibility(VISIBLE);
            validateState(-1684419459, "", 0.3939456639594109);
            errorView.errorImage.setImageDrawable(context.getResources().getDrawable(AppResources.drawable.qfq_web_error));
            errorView.errorTitle.setText(StringDecoder.decryptString(new byte[]{},
                new byte[]{}));
        } else {
            applyState(true);
            // With the network available, only these four error codes show the error view; other
            // codes leave it as it was.
            if (code == -4 || code == -8 || code == -6 || code == -7) {
                errorView.setVisibility(VISIBLE);
                reportEvent(0.3206532F, "", -525950527, "");
                errorView.errorImage.setImageDrawable(context.getResources().getDrawable(AppResources.drawable.qfq_web_404));
                errorView.errorTitle.setText(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * These static helpers ignore their arguments and return fixed values or nothing.
     */
    public static float computeRatio(double ratio) {
        return 0.44965273F;
    }

    public static boolean validateState(int seed, String label, double ratio) {
        return false;
    }

    public static void reportEvent(float factor, String label, int seed, String extra) {
    }

    public static float applyState(boolean flag) {
        return 0.2900859F;
    }

}
