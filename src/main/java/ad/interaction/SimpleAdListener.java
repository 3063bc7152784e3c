package ad.interaction;

/**
 * 简单广告监听接口：仅通知关闭。
 */
public interface SimpleAdListener {

    /**
     * 广告关闭回调。
     */
    void onAdDismiss();
}
