/*
 * Hosts a single web page in a WebView whose URL, title text and title-bar visibility come from
 * the launching intent's extras. onCreate inflates the layout, applies the title, installs the
 * WebView settings and clients through setupWebView, and only then loads the URL. The
 * clearHistoryOnLoad flag links reset() to the page-finished callback. Both back paths walk the
 * WebView's history before leaving the screen.
 */
package base.core.ui.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.link.UrlLinkBuilder;
import vch.qfq.raise_chickens.R;

/**
 * A web page screen: shows the URL the intent carries (UrlLinkBuilder extras) in a WebView,
 * with an optional title bar. Subclasses add their JS bridges in setupWebView; back goes back
 * in the page history first.
 */
public class BaseActivity extends AppCompatActivity {
    private WebView webView;
    private TextView titleView;
    /**
     * Set by reset() and consumed by the next onPageFinished, which clears the history again once
     * the fresh page is in place.
     */
    private boolean clearHistoryOnLoad;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_web_activity);
        webView = findViewById(R.id.web_view);
        titleView = findViewById(R.id.web_title);
        boolean showTitle = getIntent().getBooleanExtra(UrlLinkBuilder.EXTRA_SHOW_TITLE, false);
        titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        titleView.setText(getIntent().getStringExtra(UrlLinkBuilder.EXTRA_TITLE));
        // setupWebView runs before loadPage so JavaScript, DOM storage and both clients are in
        // place for the first request; an override that skips super loses them.
        setupWebView();
        loadPage();
    }

    public WebView getWebView() {
        return webView;
    }

    /** The page URL from the intent. */
    public String getUrl() {
        return getIntent().getStringExtra(UrlLinkBuilder.EXTRA_URL);
    }

    public void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Clearing after the new page finished drops the entry of the page shown when
                // reset() ran, which reset()'s own clearHistory could not remove while it was
                // still current.
                if (clearHistoryOnLoad) {
                    clearHistoryOnLoad = false;
                    view.clearHistory();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's own title replaces the text only when the intent gave no title, so an
                // explicit EXTRA_TITLE always wins.
                if (TextUtils.isEmpty(getIntent().getStringExtra(UrlLinkBuilder.EXTRA_TITLE))) {
                    titleView.setText(title);
                }
            }
        });
    }

    private void loadPage() {
        String url = getUrl();
        // A missing or empty URL leaves the WebView blank instead of loading anything.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** Reloads the page now shown. */
    public void reloadPage() {
        webView.reload();
    }

    /** Loads the intent's URL again. */
    public void refresh() {
        // Unlike reloadPage, this goes back to the intent's URL even after the user moved on to
        // other pages.
        loadPage();
    }

    /** Drops the page history and starts again from the intent's URL. */
    public void reset() {
        // The flag is only armed when loadPage will actually load; otherwise it would stay set and
        // wipe the history of some later page.
        clearHistoryOnLoad = !TextUtils.isEmpty(getUrl());
        webView.clearHistory();
        loadPage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming Back here goes back one page; the null check covers a key arriving before
        // onCreate assigned webView.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released with the
        // screen.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
