package ad.interaction;

import com.vivo.mobilead.model.a;

/**
 * 广告点击事件监听接口。
 */
public interface AdClickListener {

    /**
     * 广告被点击。
     *
     * @param errInfo 广告配置信息
     */
    void onAdClicked(int adType, int width, int height, int host, a.b errInfo);

    /**
     * 广告点击被取消。
     */
    void onAdCancel();

    /**
     * 广告触摸。
     *
     * @param errInfo 广告配置信息
     */
    void onAdTouched(int adType, int width, int height, int clickX, a.b errInfo);
}
