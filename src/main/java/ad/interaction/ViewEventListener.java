package ad.interaction;

import android.view.View;

import com.vivo.mobilead.model.a;

/**
 * View 点击事件回调接口。
 */
public interface ViewEventListener {

    /**
     * 视图被点击回调。
     *
     * @param view   被点击的 View
     * @param x      X 坐标
     * @param y      Y 坐标
     * @param config 广告配置信息
     */
    void onViewClick(View view, int x, int y, a.b config);
}
