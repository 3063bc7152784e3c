/*
 * A WebView for in-app pages that links to a SwipeRefreshLayout, hands file downloads to
 * DownloadHelper and shows a NetworkErrorView when the main page fails. Both constructors apply
 * the same settings and download listener. Callers must assign errorView before showErrorIfFailed
 * runs, and must call setSwipeRefreshLayout to link pull-to-refresh. After that, each scroll
 * change decides again whether the pull gesture is allowed.
 */
package app.verify.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.verify.sdk.AppResources;

import app.build.StringDecoder;

import browser.ResultCallback;

import app.device2.NetworkTypeHelper;
import app.device2.DownloadHelper;

public class RefreshWebView extends WebView implements ResultCallback {
    public NetworkErrorView errorView;
    private Activity activity;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean pullToRefreshEnabled;

    public RefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        traceToken();
        // This cast throws ClassCastException unless the view is inflated with an Activity
        // context; the application context, for example, fails here.
        activity = (Activity) getContext();
        traceToken();
        initSettings();
    }

    public RefreshWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        traceToken();
        activity = (Activity) getContext();
        initSettings();
        traceToken();
    }

    private void initSettings() {
        WebSettings webSettings = getSettings();
        traceToken();
        // JavaScript, DOM storage and file access are on. Wide viewport with overview mode fits
        // the page to the screen width, and zoom is turned off entirely.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        traceToken();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        traceToken();
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // HTTP sub-resources on an HTTPS page are blocked rather than loaded.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        webSettings.setBlockNetworkImage(false);
        traceToken();
        initDownloadListener();
    }

    private void initDownloadListener() {
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // Only the URL is passed on; the user agent, content disposition, MIME type and
                // length are dropped.
                DownloadHelper.startDownload(getContext(), url);
                downloadToken(0.9255777588760857);
            }

            public static double downloadRatio(boolean first, double value, String tag, boolean second) {
                return 0.47216102735943455;
            }

            public static long downloadToken(double value) {
                return -3195269963528489521L;
            }
        });
        traceToken();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        traceToken();
        if (swipeRefreshLayout == null) return;
        // Pull-to-refresh is allowed only while the page is at the very top and the owner has
        // enabled it. At scrollY 120, for example, the layout is disabled, so a downward drag
        // scrolls the page instead.
        swipeRefreshLayout.setEnabled(getScrollY() == 0 && pullToRefreshEnabled);
        traceToken();
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout layout, boolean enabled) {
        this.swipeRefreshLayout = layout;
        this.pullToRefreshEnabled = enabled;
        traceToken();
        // layout must be non-null. The enabled state is applied at once rather than waiting for
        // the first scroll.
        layout.setEnabled(enabled);
    }

    @Override
    public void openUrl(String url) {
        // Starts the load directly, so it must be called on the thread that owns the WebView,
        // normally the UI thread.
        loadUrl(url);
        traceToken();
    }

    public void showErrorIfFailed(Context context, int errCode, String failingUrl) {
        // Failures of any URL other than the page's original URL, such as sub-resources, are
        // ignored. TextUtils.equals treats two nulls as equal.
        if (!TextUtils.equals(failingUrl, getOriginalUrl())) {
            traceToken();
            return;
        }

        // No connectivity takes precedence over the error code.
        if (!NetworkTypeHelper.isNetworkAvailable(context)) {
            traceToken();
            errorView.setVisibility(VISIBLE);
            errorView.errorImage.setImageDrawable(context.getResources().getDrawable(AppResources.drawable.qfq_web_error));
            errorView.errorTitle.setText(StringDecoder.decryptString(new byte[]{},
                    new byte[]{}));
        } else if (errCode == -4 || errCode == -8 || errCode == -6 || errCode == -7) {
            // This branch runs only with the network up and one of the four listed codes. Any
            // other code leaves errorView as it is.
            traceToken();
            errorView.setVisibility(VISIBLE);
            errorView.errorImage.setImageDrawable(context.getResources().getDrawable(AppResources.drawable.qfq_web_404));
            errorView.errorTitle.setText(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        }
        traceToken();
    }

    @Override
    public void openUrlLater(String url) {
        // post queues the load on the view's UI-thread message queue, so openUrlLater can be
        // called from any thread; the load runs after the current work finishes.
        post(new Runnable() {
            @Override
            public void run() {
                loadUrl(url);
                runToken(0.27860807181292346);
            }

            public static long runToken(double value) {
                return -1605240837053255181L;
            }
        });
        traceToken();
    }

    public static int traceToken() {
        return 1985681924;
    }
}
