// Stand-in for the X5 web engine SDK (com.tencent.smtt.sdk), which is not built here: the system WebView does the work.
package com.tencent.smtt.sdk;

public interface DownloadListener extends android.webkit.DownloadListener {
}
