/* Stand-in for types of the vivo ad SDK (an AAR no public registry serves); the app only passes them along. */
package com.vivo.ic.webview;

import android.content.Context;
import android.webkit.WebView;

public class CommonWebView extends WebView {
    public CommonWebView(Context context) {
        super(context);
    }

    /** Whether the page can go back. */
    public boolean Ⴍ() {
        return canGoBack();
    }
}
