package app.webview;

import com.vivo.ad.model.b;
import com.vivo.ic.webview.CommonWebView;

import app.download.WebDownloadListener;

/**
 * WebView工具类
 * 
 * 提供WebView相关的常用操作方法
 */
public class WebViewUtils {
    
    /**
     * 判断是否允许返回上一页
     * 
     * @param landingType 落页类型
     * @param webView WebView实例
     * @return 是否允许返回
     */
    public static boolean isBackAllowed(int landingType, CommonWebView webView) {
        if (webView != null && webView.Ⴍ()) {
            return true;
        }
        return landingType != 1;
    }
    
    /**
     * 绑定下载监听器
     * 
     * @param adObject 广告对象
     * @param webView WebView实例
     * @param userId 用户ID
     */
    public static void bindDownloadListener(b adObject, CommonWebView webView, String userId) {
        int mode = 1;
        if (adObject != null && adObject.c() != null) {
            mode = adObject.c().f();
        }
        if (webView != null) {
            webView.setDownloadListener(new WebDownloadListener(webView.getContext(), webView, adObject, mode, userId));
        }
    }
    
    /**
     * 判断是否需要强制加载URL
     * 
     * @param landingType 落页类型
     * @param hasFallback 是否有回退URL
     * @return 是否强制加载
     */
    public static boolean shouldForceLoad(int landingType, boolean hasFallback) {
        return hasFallback || landingType != 1;
    }
}
