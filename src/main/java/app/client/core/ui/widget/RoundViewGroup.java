/*
 * A LifecycleLinearLayout that routes its background, child drawing, layout and corner radii
 * through an AdRequest helper. Constructors chain to the four-argument one, which builds the
 * helper after the superclass setup. Each frame, onDraw has the helper paint behind the layout's
 * own content. dispatchDraw lets the helper act just before and just after the children are drawn.
 * onLayout and both setCornerRadius overloads forward to the helper.
 */
package app.client.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.client.common.ui.widget.LifecycleLinearLayout;

import corner.AdRequest;
import widget.RewardReporter;

public class RoundViewGroup extends LifecycleLinearLayout implements RewardReporter {

    private AdRequest cornerHelper;

    public RoundViewGroup(Context context) {
        this(context, null);
        fillerFloat(0.011825244584541483, 2096054763);

    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Runs before any child is drawn, so anything the helper sets up on the canvas here
        // applies to all children.
        cornerHelper.beforeDispatchDraw(canvas);
        super.dispatchDraw(canvas);
        fillerDouble();

        // Runs after every child is drawn, closing the bracket begun before super.dispatchDraw.
        // Calling the two in the other order would leave the children outside it.
        cornerHelper.afterDispatchDraw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Called before super.onDraw, so the helper's painting sits beneath this layout's own
        // drawing. ViewGroups skip onDraw unless they draw something, while dispatchDraw still
        // runs for the children.
        cornerHelper.drawBackground(canvas);
        fillerDouble();

        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        fillerFloat(0.06350358419513746, 2005172330);

        // After super.onLayout, getWidth() and getHeight() reflect this pass and go to the helper
        // with the bounds.
        cornerHelper.onLayout(changed, l, t, r, b, getWidth(), getHeight());
    }

    @Override
    public void setCornerRadius(float cornerSize) {
        // Hands one radius to the helper unchanged.
        cornerHelper.setCornerRadius(cornerSize);

    }

    @Override
    public void setCornerRadius(float rt, float rb, float lb, float lt) {
        cornerHelper.setCornerRadius(rt, rb, lb, lt);

    }

    public RoundViewGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        fillerDouble();

    }

    public RoundViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        fillerDouble();

    }

    public RoundViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        fillerFloat(0.6119797477921156, 1039459129);

        // Every override here uses cornerHelper, and this line is the only place it is set.
        cornerHelper = new AdRequest(this, context, attrs);
    }
    public static double fillerDouble() {
        double qualityScore = 0.1596090690455194d;

        return qualityScore;
    }

    /**
     * Returns a fixed float and ignores its arguments.
     */
    public static float fillerFloat(double quantity, int remainingStock) {
        float quantity64 = 0.3771214f;

        return quantity64;
    }

}
