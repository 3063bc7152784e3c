/*
 * Web ad fragment with two factories and the same "DRQFQ" JavaScript bridge as MyWebViewActivity,
 * adapted to a fragment. A page refresh request calls load() and a reset calls refreshFragment().
 * A close registers the coordinator with SharedRequestHelper instead of going back. Video-ad
 * results are sent with the WebView's loadUrlDelayed. RPGParentFragment creates it through the
 * Bundle factory, so its URL and page config arrive under the keys written by either newInstance.
 */
package cn.evrizo.raise_chickens.web;

import android.os.Bundle;
import android.text.TextUtils;

import com.renbezo.sdk.ui.web.page.WebAdFragment;


import browser.ResultCallback;

import event.AdEvent;

import app.ads4.AdCallback;

import webbridge.WebJsBridge;

import coordinator.SharedRequestCoordinator;

import request.SharedRequestHelper;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.utils.QfqStringUtil;

public class MyWebViewFragment extends WebAdFragment {

    /**
     * Writes the URL under ext_webView_from_url, and writes ext_webView_pageconfig only when the
     * ext JSON is non-empty.
     */
    public static MyWebViewFragment newInstance(QfqModuleConfig moduleConfig) {
        Bundle args = new Bundle();
        args.putString("ext_webView_from_url", moduleConfig.getUrl());

        String ext = QfqStringUtil.toJson(moduleConfig.getExt());
        if (!TextUtils.isEmpty(ext))
            args.putString("ext_webView_pageconfig", ext);

        MyWebViewFragment fragment = new MyWebViewFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * A null bundle leaves the fragment with no arguments; otherwise the caller's bundle is set as
     * given, with no keys added.
     */
    public static MyWebViewFragment newInstance(Bundle args) {
        MyWebViewFragment fragment = new MyWebViewFragment();

        if (null != args)
            fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void setupWebView() {
        super.setupWebView();

        getWebView().addJavascriptInterface(new WebJsBridge(this, new SharedRequestCoordinator() {
            @Override
            public void onPageReady() {
            }

            @Override
            public void onCloseClicked() {
                // On close the fragment does not leave; it registers this coordinator with
                // SharedRequestHelper.
                SharedRequestHelper.register(this);
            }

            @Override
            public void reloadPage() {
                MyWebViewFragment.this.reloadPage();
            }

            @Override
            public void onVideoAdClose(String token, String extra) {
                // Same routing as the activity: AdCallback when the WebView implements
                // ResultCallback, otherwise a javascript: URL with the token and extra in single
                // quotes.
                if (getWebView() != null && getWebView() instanceof ResultCallback) {
                    AdCallback.sendJoined((ResultCallback) getWebView(), token, extra);
                } else {
                    String urlCommand = "javascript:QFQ.onVideoAdClose('" + token + "','" + extra + "')";
                    openUrl(urlCommand);
                }
            }

            @Override
            public void onRefreshRequested() {
                // A refresh request reloads through load(), and a reset below rebuilds through
                // refreshFragment().
                MyWebViewFragment.this.load();
            }

            @Override
            public void onResetRequested() {
                MyWebViewFragment.this.refreshFragment();
            }

            @Override
            public void onOpenUrl(String url) {
                MyWebViewFragment.this.openUrl(url);
            }

            @Override
            public void onAdEvent(AdEvent event) {
                MyWebViewFragment.this.handleAdEvent(event);
            }

            @Override
            public void onVideoAdResult(String message, boolean result) {
                if (getWebView() == null) {
                    return;
                }

                // An empty or null message is sent as "", so the script's first argument is always
                // a quoted string.
                if (TextUtils.isEmpty(message)) {
                    message = "";
                }

                String urlCommand = String.format("javascript:QFQ.onVideoAdClose(\"%s\",%b)", message, result);
                // Unlike the close path, this writes straight to the WebView with loadUrlDelayed
                // instead of going through openUrl.
                getWebView().loadUrlDelayed(urlCommand);
            }
        }), "DRQFQ");
    }
}
