package ad.interaction;

import android.view.View;

import com.vivo.mobilead.model.a;

/**
 * 视图触摸事件回调接口。
 */
public interface ViewTouchListener {

    /**
     * 视图触摸事件回调。
     *
     * @param v      触摸的 View
     * @param config 广告配置
     */
    void onViewTouch(View v, float x1, float y1, float x2, float y2, a.b config);
}
