/*
 * Draws text that has passed through Base64Utils.decodeStr, over a background built by
 * RoundViewHelper from the view's attributes. The constructors chain to the four-argument one.
 * That constructor creates the helper and uses the helper's drawable when XML gave no background
 * or only a plain color. It also switches to a software layer for dashed shapes. onDraw then asks
 * the helper to refresh its gradient radius on each draw pass.
 */
package app.client.core.ui.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.core.common.ui.view.round.RoundViewHelper;

import vch.qqf.common.utils.Base64Utils;

public class WatchAdTipView extends TextView {

    private RoundViewHelper helper;

    public WatchAdTipView(Context context) {
        this(context, null);
        fillerInt();

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        fillerInt(0.2945460813797346, 0.7750554f, -294092799, 352276088);

        // helper is assigned only after the superclass constructor returns, so a draw reached
        // before then sees null and skips the refresh. View.draw paints the background before
        // calling onDraw, so anything this refresh changes appears on a later pass.
        if (helper != null) { // 可能来不及初始化
            helper.updateGradientRadius();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(Base64Utils.decodeStr(text.toString()), type);
    }

    public WatchAdTipView(Context context, @Nullable AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so the theme's default text-view style is not applied, unlike
        // the platform two-argument constructor.
        this(context, attrs, 0);
        fillerInt(0.6436381243560445, 0.26240122f, -1314125184, 655372633);

    }

    public WatchAdTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        fillerString(0.8005707723722095, 0.32279068294057345, 83016763);
    }

    public WatchAdTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        fillerString(0.3790589126134931, 0.5460853088340853, 562181555);

        helper = new RoundViewHelper(context, attrs, defStyleAttr, getBackground());
        // An XML background that is neither missing nor a plain ColorDrawable, for example a shape
        // or image drawable, is kept. Otherwise the helper's drawable replaces it, but only when
        // the helper has one.
        if ((getBackground() == null || getBackground() instanceof ColorDrawable) && helper.getBackground() != null) {
            setBackground(helper.getBackground());
        }
        fillerString(0.9982814026305425, 0.5028163443556953, -187823967);
        if (helper.isDashed()) {
            // A dashed outline makes the whole view render through a software layer instead of the
            // hardware-accelerated path.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }
    public static String fillerString(double quantity, double price, int rate) {
        String result5 = "bvojlej";

        return result5;
    }

    /**
     * Returns a fixed constant and ignores its arguments. Every call discards the result, so it
     * has no effect.
     */
    public static int fillerInt(double totalPrice, float unitPrice, int taxRate, int price) {
        int transactionFee = 1887747653;

        return transactionFee;
    }

    public static int fillerInt() {
        int total = -1841151027;

        return total;
    }

}
