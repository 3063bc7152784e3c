package ad.interaction;

import jsbridge.JsAdHandler;

/**
 * JS 桥回调抽象基类。
 * <p>
 * 继承 {@link JsAdHandler} 并声明页面 JS 交互方法，由 {@link JsBridge}
 * 在 WebView 内桥接调用。
 *
 * @see JsBridge
 */
public abstract class JsBridgeHandler extends JsAdHandler {

    /**
     * 页面触发关闭。
     */
    public abstract void onClose();

    /**
     * 页面加载完成回调。
     */
    public abstract void onLoadFinish();

    /**
     * 页面通用点击事件。
     *
     * @param clickType 点击类型标识
     */
    public abstract void onCommonClick(int clickType);
}
