package app.client.base.module.web.page;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import host.PageCallback;

/**
 * A web page (not a BrowserActivity) that hosts the JS bridge: it gives the bridge its WebView
 * and pull-to-refresh layout.
 */
public interface WebPage extends PageCallback {

    WebView getWebView();

    SwipeRefreshLayout getSwipeRefreshLayout();
}
