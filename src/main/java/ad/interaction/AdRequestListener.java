package ad.interaction;

import com.vivo.mobilead.model.a;

import adrequest.AdRequest;

/**
 * 广告请求结果回调接口。
 * <p>
 * 回调时携带 {@link AdRequest} 与广告配置 {@link a.b}。
 * </p>
 */
public interface AdRequestListener {

    /**
     * 广告请求成功回调。
     *
     * @param request 广告请求对象
     * @param config  广告配置对象
     */
    public void onRequestSuccess(AdRequest request, a.b config);

    /**
     * 广告请求失败回调。
     *
     * @param request 广告请求对象
     * @param config  广告配置对象
     */
    public void onRequestFailure(AdRequest request, a.b config);
}
