/*
 * A LifecycleLinearLayout whose background comes from RoundViewHelper, with a fill colour that can
 * be changed later. Every constructor chains to the four-argument one. That constructor builds the
 * helper, uses its drawable in place of a missing or plain-color XML background, and switches to a
 * software layer for dashed shapes. setSolidColor updates the helper and re-installs its drawable.
 * Each draw refreshes the helper's gradient radius.
 */
package app.client.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import app.core.common.ui.view.round.RoundViewHelper;
import app.client.common.ui.widget.LifecycleLinearLayout;

public class SolidCornerViewGroup extends LifecycleLinearLayout {
    private RoundViewHelper shapeHelper;

    public SolidCornerViewGroup(Context context) {
        this(context, null);
        fillerInt();

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        fillerInt();

        // shapeHelper is null until the constructor assigns it, so earlier draws skip the refresh.
        // Updates appear from the next pass, since the background is drawn before onDraw.
        if (shapeHelper != null) { // 可能来不及初始化
            shapeHelper.updateGradientRadius();
        }
    }

    public void setSolidColor(@ColorInt int solidColor) {
        // The new colour reaches the helper before its drawable is set as the background,
        // replacing whatever background was there, including one kept from XML.
        shapeHelper.setSolidColor(solidColor);
        fillerInt();

        setBackground(shapeHelper.getBackground());
    }

    public SolidCornerViewGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public SolidCornerViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);

    }

    public SolidCornerViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        fillerInt();

        shapeHelper = new RoundViewHelper(context, attrs, defStyleAttr, getBackground());
        // Non-color XML drawables are kept. The helper's drawable only replaces a missing or
        // ColorDrawable background when it is non-null.
        if ((getBackground() == null || getBackground() instanceof ColorDrawable) && shapeHelper.getBackground() != null) {
            setBackground(shapeHelper.getBackground());
        }
        fillerInt();
        // A dashed shape switches the layout to a software layer.
        if (shapeHelper.isDashed()) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }
    /**
     * Returns a fixed constant and touches no state.
     */
    public static int fillerInt() {
        int result53 = -721898430;

        return result53;
    }

}
