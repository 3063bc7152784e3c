// Stand-in for the X5 web engine SDK (com.tencent.smtt.sdk), which is not built here: the system WebView does the work.
package com.tencent.smtt.sdk;

public class WebViewClient extends android.webkit.WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        return view instanceof WebView ? shouldOverrideUrlLoading((WebView) view, url) : super.shouldOverrideUrlLoading(view, url);
    }
}
