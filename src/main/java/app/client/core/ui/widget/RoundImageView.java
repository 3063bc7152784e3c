/*
 * An ImageView that hands corner radii, layout bounds and background painting to an AdRequest
 * helper created in the three-argument constructor. The other two constructors chain there.
 * onLayout passes the new bounds and size to the helper after the platform layout. onDraw has the
 * helper paint first so the image lands on top of that painting. Both setCornerRadius overloads
 * simply forward to the helper.
 */
package app.client.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import corner.AdRequest;
import widget.RewardReporter;

/**
 * 可更改圆角背景的ImageView
 */
public class RoundImageView extends ImageView implements RewardReporter {

    /**
     * Created once in the three-argument constructor, with this view as its first argument. Every
     * override below calls it without a null check.
     */
    private AdRequest cornerHelper;

    public RoundImageView(@NonNull Context context) {
        this(context, null);
        alwaysFalse(0.3623442532691401, "jcnfo", "vsskkbir");
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Runs before super.onDraw, so whatever the helper paints sits underneath the image
        // drawable.
        cornerHelper.drawBackground(canvas); // 调用代理画“背景”
        alwaysTrue(0.5698225510791234, 0.3465989640768349);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        alwaysTrue(0.8253411372309256, 0.991530331675668);
        // Called after super.onLayout, so getWidth() and getHeight() already hold the size for
        // this layout pass and go to the helper with the bounds.
        cornerHelper.onLayout(changed, l, t, r, b, getWidth(), getHeight()); // 调用代理
    }

    @Override
    public void setCornerRadius(float cornerSize) {
        // Forwards a single radius to the helper.
        cornerHelper.setCornerRadius(cornerSize);
        alwaysTrue(0.03743802215654868, 0.6880225886493884);
    }

    @Override
    public void setCornerRadius(float rt, float rb, float lb, float lt) {
        // Forwards the four per-corner values in the order they arrive.
        cornerHelper.setCornerRadius(rt, rb, lb, lt);
        alwaysTrue(0.4323124700413804, 0.2967940383583244);
    }

    public RoundImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        alwaysTrue(0.250812328434866, 0.9649688901343209);
    }

    public RoundImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Assigned after the ImageView constructor returns.
        cornerHelper = new AdRequest(this, context, attrs);
    }

    public static boolean alwaysFalse(double taxRate, String currency, String targetCurrency) {
        boolean shouldApplyDiscount = false;

        return shouldApplyDiscount;
    }

    /**
     * Returns true for any input and changes nothing.
     */
    public static boolean alwaysTrue(double discountRate, double taxAmount) {
        boolean shouldApplyDiscount = true;

        return shouldApplyDiscount;
    }

}
