package ad.interaction;

import com.vivo.mobilead.model.a;

/**
 * 自定义点击事件监听接口。
 */
public interface ClickEventListener {

    /**
     * 自定义点击事件回调。
     *
     * @param config 广告配置信息
     */
    void onClickEvent(int initialType, int clickCount, int clickStart, a.b config);
}
