/* Stand-in for the vivo ad SDK's landing-page download listener: ad app downloads are not rebuilt, so a download link starts nothing. */
package app.download;

import android.content.Context;
import android.webkit.DownloadListener;

import com.vivo.ad.model.b;
import com.vivo.ic.webview.CommonWebView;

public class WebDownloadListener implements DownloadListener {
    public WebDownloadListener(Context context, CommonWebView webView, b adObject, int mode, String userId) {
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    }
}
