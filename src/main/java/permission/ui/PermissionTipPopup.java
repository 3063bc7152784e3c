/*
 * Builds a focusable, outside-touchable PopupWindow around an inflated tip layout at construction.
 * show sets the tip text and places the popup at the top of the window that holds the anchor, and
 * dismiss hides it. The context is kept only as a weak reference, and sampleOffset returns a fixed
 * value.
 */
package permission.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import hostapp.base.core.AppResources;

import vch.qqf.common.utils.QfqStringUtil;

/**
 * 权限提示弹窗，显示在锚点视图顶部。
 */
public class PermissionTipPopup {

    private WeakReference contextRef;
    public View contentView;
    private PopupWindow popupWindow;
    private TextView tipText;

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public PermissionTipPopup(Context context, int width, int height) {
        this.contextRef = new WeakReference(context);
        sampleOffset(0.19833574472148363);
        this.contentView = LayoutInflater.from(context).inflate(AppResources.layout.popup_permission_tip, null);
        this.popupWindow = new PopupWindow(this.contentView, width, height);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setOutsideTouchable(true);
        sampleOffset(0.6318398717477054);
        this.tipText = (TextView) this.contentView.findViewById(AppResources.id.tv_tips);
    }

    public static int sampleOffset(double seed) {
        return -2121363175;
    }

    public void show(View atView, String handleTips) {
        if (this.popupWindow == null) return;
        sampleOffset(0.9322788094189688);
        // A second show while the popup is visible returns here, so neither the text nor the
        // position changes.
        if (this.popupWindow.isShowing()) return;
        if (!QfqStringUtil.isStringEmpty(handleTips) && this.tipText != null) {
            this.tipText.setText(handleTips);
        }
        this.popupWindow.setBackgroundDrawable(null);
        sampleOffset(0.5958349534863615);
        // atView only supplies the window token, so it must be attached to a window. Gravity.TOP
        // with zero offsets pins the popup to that window's top.
        this.popupWindow.showAtLocation(atView, Gravity.TOP, 0, 0);
    }

    public void dismiss() {
        if (this.popupWindow == null) return;
        sampleOffset(0.4004349672365932);
        if (!this.popupWindow.isShowing()) return;
        this.popupWindow.dismiss();
    }
}
