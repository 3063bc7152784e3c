package ad.interaction;

import app.weather.AdResponse;

import com.vivo.ad.model.b;

import java.util.List;

import androidx.annotation.NonNull;

/**
 * 广告列表加载监听器。
 * <p>
 * 用于接收广告列表加载成功与失败结果。
 * </p>
 */
public interface AdListLoadListener {

    /**
     * 广告列表接收回调。
     *
     * @param ads     广告列表
     * @param elapsed 耗时
     */
    void onAdListReceived(@NonNull List<b> ads, long elapsed);

    /**
     * 广告响应回调。
     *
     * @param response 响应对象
     */
    void onAdResponse(@NonNull AdResponse response);
}
