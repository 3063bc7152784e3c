/*
 * Gives a LifecycleLinearLayout a RoundViewHelper background. The one- and two-argument
 * constructors pass a null attribute set and a defStyleAttr of 0 down to the three-argument one.
 * That constructor creates the helper, installs its drawable over a missing or plain-color
 * background, and uses a software layer when the helper reports a dashed shape. Each draw then
 * refreshes the helper's gradient radius.
 */
package app.client.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import app.core.common.ui.view.round.RoundViewHelper;
import app.client.common.ui.widget.LifecycleLinearLayout;

public class CornerLinearLayout extends LifecycleLinearLayout {

    private RoundViewHelper shapeHelper;

    public CornerLinearLayout(Context context) {
        this(context, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        fillerFloat(-976982962, 7162882937561409975L);

        // shapeHelper may still be null if a draw arrives before the constructor assigns it, so
        // the refresh is skipped then.
        if (shapeHelper != null) {
            shapeHelper.updateGradientRadius();
        }
    }

    public CornerLinearLayout(Context context, AttributeSet attrs) {
        // Chains to the three-argument constructor with defStyleAttr 0, so no theme style
        // attribute feeds the helper's attribute lookup.
        this(context, attrs, 0);
        fillerBoolean(1550216220501681484L);
    }

    public CornerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        shapeHelper = new RoundViewHelper(context, attrs, defStyleAttr, getBackground());
        fillerBoolean(-7677835712294401092L);
        // Only a missing or ColorDrawable background is replaced. Any other XML drawable stays,
        // and a null helper drawable leaves the view unchanged.
        if ((getBackground() == null || getBackground() instanceof ColorDrawable) && shapeHelper.getBackground() != null) {
            setBackground(shapeHelper.getBackground());
        }
        if (shapeHelper.isDashed()) {
            fillerBoolean(1149339369139225283L);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }
    public static float fillerFloat(int taxAmount, long discountRate) {
        float age = 0.18122554f;

        return age;
    }

    /**
     * Returns false for any input and changes no state.
     */
    public static boolean fillerBoolean(long altBalance) {
        boolean isValid = false;

        return isValid;
    }

}
