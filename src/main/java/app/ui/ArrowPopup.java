/*
 * Shows a tip text in a PopupWindow with a small arrow image under it, placed just above an anchor
 * view. The constructor inflates the layout and picks one of two background-and-arrow styles from
 * the arrowDown flag. showAbove measures the content, centres the bubble or the arrow against the
 * anchor and shows the window at screen coordinates. hide dismisses it. The showing flag is set by
 * showAbove and cleared by hide, and while it is set, further showAbove calls do nothing.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.build.StringDecoder;

import hostapp.base.core.AppResources;

/**
 * 箭头气泡
 *
 */

public class ArrowPopup {
    private Context context;
    private boolean arrowDown;

    private final String tag = ArrowPopup.class.getSimpleName();

    private View contentView;
    private TextView tipsView;
    private ImageView arrowView;
    private PopupWindow popupWindow;
    private boolean showing;

    public ArrowPopup(Context context, boolean arrowDown) {
        this.context = context;
        this.arrowDown = arrowDown;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(AppResources.layout.layout_common_popup, null);

        tipsView = contentView.findViewById(AppResources.id.tv_tips);
        arrowView = contentView.findViewById(AppResources.id.iv_arrow);

        if (arrowDown) {
            tipsView.setBackgroundResource(AppResources.drawable.shape_translucent_bg);
            arrowView.setImageResource(AppResources.mipmap.ic_popup_arrow_down);
        } else {
            tipsView.setBackgroundResource(AppResources.drawable.shape_ff5833_radius_2);
            arrowView.setImageResource(AppResources.mipmap.ic_popup_arrow_down_red);
        }
        // WRAP_CONTENT sizes the window to its inflated content. Being non-focusable and not
        // outside-touchable keeps keys and outside touches going to the window below rather than
        // to the popup.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
    }

    public boolean isShowing() {
        return showing;
    }

    public void hide() {
        popupWindow.dismiss();
        showing = false;
    }

    public void showAbove(View anchor) {
        if (isShowing()) {
            return;
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Returns without showing when the anchor's screen location is (0,0), as it is for a view
        // not yet placed on screen.
        if (location[0] == 0 && location[1] == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }

        // A spec of 0 means UNSPECIFIED, so the bubble and the arrow report their natural sizes
        // before any window exists.
        contentView.measure(0, 0);
        int popupWidth = contentView.getMeasuredWidth();// 气泡宽度
        int popupHeight = contentView.getMeasuredHeight();// 气泡高度
        int anchorWidth = anchor.getMeasuredWidth();// 锚点宽度
        int arrowWidth = arrowView.getMeasuredWidth();// 箭头宽度

        RelativeLayout.LayoutParams arrowLayoutParams = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        // 气泡距屏幕左侧的距离
        int x = location[0];
        // 气泡y
        int y = location[1] - popupHeight;
        // Example: anchor 300 wide, bubble 200, arrow 20 gives x moved right by 50 and an arrow
        // margin of 90, the bubble's middle. Anchor 100 with bubble 200 leaves x at the anchor's
        // left edge, with margin 40 under the anchor's middle. y puts the bubble's bottom at the
        // anchor's top.
        if (anchorWidth > popupWidth) {
            // 当锚点宽度大于气泡宽度的时候
            x += (anchorWidth - popupWidth) / 2; // 将气泡放到锚点之上
            arrowLayoutParams.leftMargin = (popupWidth - arrowWidth) / 2;
        } else {
            // 当锚点宽度不大于气泡宽度的时候
            arrowLayoutParams.leftMargin = (anchorWidth - arrowWidth) / 2;
        }

        // Reassigning the params makes the changed leftMargin take effect in the next layout pass.
        arrowView.setLayoutParams(arrowLayoutParams);

        // 调试信息（未使用）
        String anchorInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + location[0] + " "
                + location[1] + " " + anchorWidth;
        String popupSizeInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + popupWidth
                + " " + popupHeight;
        String arrowInfo = StringDecoder.decode(new byte[]{}, new byte[]{})
                + arrowWidth;
        String positionInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + x + " " + y;

        // NO_GRAVITY treats x and y as offsets from the screen's top-left, matching the values
        // from getLocationOnScreen.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        showing = true;
    }

    /**
     * Returns this so the text can be set in a chain before showAbove. The next measure then uses
     * the new text's size.
     */
    public ArrowPopup setTipText(String text) {
        if (tipsView != null) {
            tipsView.setText(text);
        }
        return this;
    }
}
