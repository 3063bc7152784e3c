package ad.interaction;

import com.vivo.ad.model.b;
import com.vivo.mobilead.model.a;

import lifecycle.AdLifecycleListener;
import adinfo.AdInfo;

/**
 * 广告曝光/展示监听接口。
 */
public interface AdShowListener extends AdLifecycleListener {

    /**
     * 渲染广告。
     *
     * @param ad     广告数据
     * @param config 广告配置信息
     */
    void onAdRender(b ad, int width, int height, int action, int dropDownType, boolean isVideo, a.b config);

    /**
     * 广告曝光。
     */
    void onAdShow();

    /**
     * 广告准备。
     */
    void onAdPrepare();

    /**
     * 交互回调。
     */
    void onAdInteract(b ad, int x, int y, int width, int height, boolean isVideo, boolean isFull, a.b errorInfo);

    /**
     * 广告可视回调。
     */
    void onAdVisible(b ad, int x, int y, int width, int height, boolean isVideo);

    /**
     * 广告释放。
     */
    void onAdRelease();

    /**
     * 广告信息回调。
     */
    void onAdInfoReady(AdInfo ad);
}
