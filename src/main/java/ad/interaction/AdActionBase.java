/*
 * Turns tap, drag, hold and swipe dispatches into calls to abstract perform methods, passing every
 * argument through unchanged and inserting one fixed int per gesture. The class is abstract and
 * implements no AdStateListener callback itself, so a concrete subclass must provide those
 * callbacks as well as all four perform methods.
 */
package ad.interaction;

import com.vivo.mobilead.model.a;

/**
 * 广告行为事件实现基类。
 * <p>
 * 实现 {@link AdStateListener} 接口，提供 tap / drag / hold / swipe 的分发方法，
 * 分发时补上固定的附加参数后交给子类实现的
 * {@code performTap / performDrag / performHold / performSwipe}。
 * </p>
 *
 * @see AdStateListener
 */
public abstract class AdActionBase implements AdStateListener {

    /**
     * 分发点击事件，附加参数为 0。
     */
    public void dispatchTap(int initialType, int clickCount, a.b errorMsg) {
        // For example, dispatchTap(1, 2, info) becomes performTap(1, 2, 0, info).
        performTap(initialType, clickCount, 0, errorMsg);
    }

    /**
     * 分发拖动事件，附加参数为 0。
     */
    public void dispatchDrag(int initialType, int clickCount, double virtualWidth, double virtualHeight, a.b errorMsg) {
        performDrag(initialType, clickCount, virtualWidth, virtualHeight, 0, errorMsg);
    }

    /**
     * 分发长按事件，附加参数为 -2。
     */
    public void dispatchHold(int initialType, int clickCount, a.b errorMsg) {
        // For example, dispatchHold(1, 2, info) becomes performHold(1, 2, -2, info).
        performHold(initialType, clickCount, -2, errorMsg);
    }

    /**
     * 分发滑动事件（swipe），附加参数为 3。
     */
    public void dispatchSwipe(int initialType, int clickCount, a.b errorMsg) {
        // Swipe is the only gesture that passes a positive fixed value, here 3.
        performSwipe(initialType, clickCount, 3, errorMsg);
    }

    /** 执行点击行为，由子类实现 */
    public abstract void performTap(int initialType, int clickCount, int autoStartCount, a.b errorMsg);

    /** 执行长按行为，由子类实现 */
    public abstract void performHold(int initialType, int clickCount, int autoStartCount, a.b errorMsg);

    /** 执行滑动行为，由子类实现 */
    public abstract void performSwipe(int initialType, int clickCount, int autoStartCount, a.b errorMsg);

    /** 执行拖动行为，由子类实现 */
    public abstract void performDrag(int initialType, int clickCount, double virtualWidth, double virtualHeight, int autoStartCount, a.b errorMsg);
}
