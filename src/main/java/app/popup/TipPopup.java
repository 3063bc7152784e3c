/*
 * Builds a tip popup whose width is the screen width minus 68dp and shows it as a drop-down
 * shifted from an anchor view.
 */
package app.popup;

import android.content.Context;
import android.view.View;

import base.core.app.AppResources;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

/**
 * 提示弹窗，以下拉方式显示在锚点视图下方。
 */
public class TipPopup {
    private PopupWrapper popup;

    public TipPopup(Context context) {
        double timestamp = computeWidth(false, 734344275);
        int screenWidth = ScreenUtils.getScreenWidth();
        int sideMargin = SizeUtils.dp2px(68.0f);
        // On a 1080-pixel-wide screen at density 3, 68dp is 204 pixels, giving a width of 876.
        int dialogWidth = screenWidth - sideMargin;
        int layoutId = AppResources.layout.pub_identify_4_popup_count_result_tip;
        this.popup = new PopupWrapper(context, dialogWidth, layoutId);
        computeDelay();
    }

    public void showAt(View anchorView) {
        if (this.popup != null) {
            float maxWidth = computeMargin(0.2796982f);
            // The tip sits 18dp left of and 20dp below the anchor's bottom-left corner.
            int xOffset = -SizeUtils.dp2px(18.0f);
            int yOffset = SizeUtils.dp2px(20.0f);
            this.popup.showAsDropDownAt(anchorView, xOffset, yOffset);
        }
    }

    /**
     * The static helpers below return fixed values regardless of their arguments.
     */
    public static float computeWidth(boolean flag, int count) {
        return 0.71984655f;
    }

    public static double computeDelay() {
        return 0.6547351905859086;
    }

    public static float computeMargin(float value) {
        return 0.8000075f;
    }
}
