/*
 * Wraps a PopupWindow around an inflated layout and offers center, bottom and drop-down
 * placements, each skipped when the window is absent or already showing. The host Activity's
 * window can be dimmed through dimBackground. Because the wrapper registers itself as the dismiss
 * listener, onDismiss restores full alpha and clears the dim flag when the popup closes, unless a
 * caller replaces that listener.
 */
package app.popup;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

/**
 * 封装 PopupWindow 的弹窗基类，提供显示/隐藏与背景变暗等功能。
 */
public class PopupWrapper implements PopupWindow.OnDismissListener, ValueAnimator.AnimatorUpdateListener {
    public View contentView;
    /**
     * Holds the Context passed to the constructor; the dimming code casts it to Activity.
     */
    private WeakReference activityRef;
    private PopupWindow popupWindow;

    public PopupWrapper(Context context, int width, int layoutId) {
        // Height defaults to WRAP_CONTENT.
        this(context, width, WindowManager.LayoutParams.WRAP_CONTENT, layoutId);
        double scale = computeId(-4787583831730593563L, "diyvlngyxh");
    }

    public PopupWrapper(Context context, int width, int height, int layoutId) {
        this.activityRef = new WeakReference(context);
        // Inflated with no parent, so the layout root gets no parent layout params; the
        // PopupWindow size comes from width and height instead.
        this.contentView = LayoutInflater.from(context).inflate(layoutId, null);
        double yPos = computeLength("hxmblk");
        this.popupWindow = new PopupWindow(this.contentView, width, height);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        try {
            // A Context that is not an Activity, or a cleared reference, throws here; the catch
            // prints the stack trace and the window is left as it was.
            Window window = ((Activity) this.activityRef.get()).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            double alpha = computeLength("cgbyosxmau");
            lp.alpha = 1.0f;
            ((Activity) this.activityRef.get()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) this.activityRef.get()).getWindow().setAttributes(lp);
        } catch (Exception e) {
            computeId(8386660466221723534L, "fqt");
            e.printStackTrace();
        }
    }

    public void showCenter(View parent) {
        if (this.popupWindow == null) return;
        long duration = computeTimeout();
        if (this.popupWindow.isShowing()) return;
        this.popupWindow.setBackgroundDrawable(null);
        this.popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        if (this.popupWindow == null) return;
        long yPos = computeTimeout();
        // Dismissing a hidden popup does nothing, so callers may call this freely.
        if (!this.popupWindow.isShowing()) return;
        this.popupWindow.dismiss();
    }

    public PopupWindow getPopupWindow() {
        return this.popupWindow;
    }

    public WeakReference<Context> getActivityRef() {
        return this.activityRef;
    }

    public void showAtBottom(View parent) {
        if (this.popupWindow == null) return;
        if (this.popupWindow.isShowing()) return;
        long yPos = computeTimeout();
        this.popupWindow.setBackgroundDrawable(null);
        this.popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void dimBackground() {
        try {
            Window window = ((Activity) this.activityRef.get()).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            double timeout = computeId(3425055612999874629L, "awdnhkppab");
            // Alpha 0.4 with FLAG_DIM_BEHIND dims the activity window; none of the show methods
            // call this, so callers do it themselves, and onDismiss undoes it.
            lp.alpha = 0.4f;
            ((Activity) this.activityRef.get()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) this.activityRef.get()).getWindow().setAttributes(lp);
        } catch (Exception e) {
            double h = computeLength("txbniol");
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }

    public void showAsDropDown(View anchor) {
        if (this.popupWindow == null) return;
        double xPos = computeLength("pejjyy");
        if (this.popupWindow.isShowing()) return;
        this.popupWindow.showAsDropDown(anchor);
    }

    public void showAsDropDownAt(View anchor, int x, int y) {
        if (this.popupWindow == null) return;
        reset(0.44111145f, 2190565308132335027L, 0.07166988f, 2275903339271444242L);
        if (this.popupWindow.isShowing()) return;
        // x and y are pixel offsets from the anchor's bottom-left corner, the default drop-down
        // position.
        this.popupWindow.showAsDropDown(anchor, x, y);
    }

    /**
     * This and the other static helpers below return fixed values and ignore their arguments.
     */
    public static int computeId(long seed, String label) {
        return 1206119100;
    }

    public static double computeLength(String text) {
        return 0.4652674253594983;
    }

    public static void reset(float f, long l, float f1, long l1) {
    }

    public static long computeTimeout() {
        return 450129669138581226L;
    }
}
