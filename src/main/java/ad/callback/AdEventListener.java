package ad.callback;

import com.vivo.mobilead.model.a;

/**
 * 广告事件监听接口：广告结果与关闭事件。
 */
public interface AdEventListener {

    /**
     * 广告结果回调。
     *
     * @param code    结果码
     * @param success 是否成功
     * @param adInfo  广告信息
     */
    void onAdResult(int code, boolean success, a.b adInfo);

    /**
     * 广告就绪回调。
     */
    void onAdReady();

    /**
     * 广告错误回调。
     *
     * @param errorMsg 错误原因描述
     */
    void onAdError(String errorMsg);

    /**
     * 广告关闭回调。
     */
    void onAdClose();
}
