package base.core.ui.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.link.UrlLinkBuilder;
import app.verify.view.WebPageView;
import vch.qfq.raise_chickens.R;

/**
 * A web page as a fragment: shows the URL from the arguments (UrlLinkBuilder.EXTRA_URL) in a
 * WebPageView. Subclasses add their JS bridges in setupWebView.
 */
public class BaseFragment extends Fragment {
    private WebPageView webView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.base_web_fragment, container, false);
        webView = root.findViewById(R.id.web_view);
        setupWebView();
        load();
        return root;
    }

    public WebPageView getWebView() {
        return webView;
    }

    /** The page URL from the arguments. */
    public String getUrl() {
        return getArguments() == null ? null : getArguments().getString(UrlLinkBuilder.EXTRA_URL);
    }

    public void setupWebView() {
    }

    /** Loads the URL from the arguments. */
    public void load() {
        String url = getUrl();
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** Reloads the page now shown. */
    public void reloadPage() {
        if (webView != null) {
            webView.reload();
        }
    }

    /** Drops the page history and starts again from the arguments' URL. */
    public void refreshFragment() {
        if (webView != null) {
            webView.clearHistory();
        }
        load();
    }

    /** Goes back in the page history; false when there is nothing to go back to. */
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
