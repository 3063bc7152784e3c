package ad.interaction;

import android.view.View;

import com.vivo.mobilead.model.a;

/**
 * View 布局事件回调接口。
 */
public interface ViewLayoutListener {

    /**
     * 视图布局回调。
     *
     * @param v      相关的 View
     * @param config 广告配置
     */
    void onViewLayout(View v, int left, int top, int right, int bottom, int w, boolean h, a.b config);
}
