package ad.interaction;

import app.weather.AdResponse;

import com.vivo.ad.model.b;

import androidx.annotation.NonNull;

/**
 * 广告加载结果回调接口。
 *
 * <p>两个方法对应不同加载场景：</p>
 * <ul>
 *   <li>{@link #onAdSuccess(b)} — 单广告</li>
 *   <li>{@link #onAdListLoaded(AdResponse)} — 广告响应</li>
 * </ul>
 */
public interface AdResultCallback {

    /**
     * 单广告回调。
     *
     * @param adModel 广告实体 {@link b}
     */
    void onAdSuccess(@NonNull b adModel);

    /**
     * 广告响应回调。
     *
     * @param response 广告响应对象
     */
    void onAdListLoaded(@NonNull AdResponse response);
}
