/*
 * Web ad activity that fits pages to the screen width, starts the launch flow when it is the task
 * root, and gives the page a JavaScript bridge named "DRQFQ". The bridge's coordinator turns page
 * requests (close, reload, refresh, reset, open URL, ad events, video-ad results) into calls on
 * this activity. Video-ad outcomes go back to the page either through AdCallback or through a
 * javascript: URL that calls QFQ.onVideoAdClose.
 */
package cn.evrizo.raise_chickens.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;

import app.client.core.flow.SplashFlowManager;

import com.renbezo.sdk.ui.web.page.WebAdActivity;

import app.ads4.AdCallback;

import browser.ResultCallback;

import event.AdEvent;


import webbridge.WebJsBridge;

import coordinator.SharedRequestCoordinator;

public class MyWebViewActivity extends WebAdActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No wide viewport, single-column layout and overview mode together make the page render
        // at the device width and zoomed out to fit.
        if (getWebView() != null && getWebView().getSettings() != null) {
            getWebView().getSettings().setUseWideViewPort(false);
            getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            getWebView().getSettings().setLoadWithOverviewMode(true);
        }
        // The app's main page (the task's root) runs the launch flow: check-in, reward and feed timers.
        if (isTaskRoot()) {
            SplashFlowManager.getInstance().startMain(this);
            SplashFlowManager.getInstance().startFlow(this, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Notifies the flow manager of a resume only under the same task-root condition that
        // started it in onCreate.
        if (isTaskRoot()) {
            SplashFlowManager.getInstance().onResumed();
        }
    }

    @Override
    public void setupWebView() {
        super.setupWebView();

        // Installed after super.setupWebView so that getWebView returns the configured view.
        getWebView().addJavascriptInterface(new WebJsBridge(this, new SharedRequestCoordinator() {
            @Override
            public void onPageReady() {
            }

            @Override
            public void onCloseClicked() {
                // Posting defers the back press to the handler's queue instead of running it
                // inside the bridge callback.
                handler.post(() -> onBackPressed());
            }

            @Override
            public void reloadPage() {
                MyWebViewActivity.this.reloadPage();
            }

            @Override
            public void onVideoAdClose(String token, String extra) {
                // A WebView that implements ResultCallback gets the token and extra through
                // AdCallback. Otherwise they are quoted into a script URL, e.g. token "t1", extra
                // "x" gives javascript:QFQ.onVideoAdClose('t1','x').
                if (getWebView() != null && getWebView() instanceof ResultCallback) {
                    AdCallback.sendJoined((ResultCallback) getWebView(), token, extra);
                } else {
                    String urlCommand = "javascript:QFQ.onVideoAdClose('" + token + "','" + extra + "')";
                    openUrl(urlCommand);
                }
            }

            @Override
            public void onRefreshRequested() {
                // Refresh maps to refresh() and reset to reset(), unlike the fragment, which uses
                // load() and refreshFragment().
                MyWebViewActivity.this.refresh();
            }

            @Override
            public void onResetRequested() {
                MyWebViewActivity.this.reset();
            }

            @Override
            public void onOpenUrl(String url) {
                MyWebViewActivity.this.openUrl(url);
            }

            @Override
            public void onAdEvent(AdEvent event) {
                MyWebViewActivity.this.handleAdEvent(event);
            }

            @Override
            public void onVideoAdResult(String message, boolean result) {
                if (getWebView() == null) {
                    return;
                }

                // A null or empty message becomes "" so the script never receives the text null;
                // message "ok", result true gives javascript:QFQ.onVideoAdClose("ok",true).
                if (TextUtils.isEmpty(message)) {
                    message = "";
                }

                String urlCommand = String.format("javascript:QFQ.onVideoAdClose(\"%s\",%b)", message, result);
                // Goes through onOpenUrl, and so through the activity's openUrl, rather than
                // writing to the WebView directly.
                onOpenUrl(urlCommand);
            }
        }), "DRQFQ");
    }

}
