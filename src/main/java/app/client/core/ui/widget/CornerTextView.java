/*
 * Adds a RoundViewHelper-built background to Base64TextView. Constructors chain to the
 * three-argument one, which creates the helper and swaps in its drawable when the XML background
 * is missing or a plain color. That constructor also picks a software layer for dashed outlines.
 * onDraw refreshes the helper's gradient radius after the text is drawn.
 */
package app.client.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.common.ui.view.round.RoundViewHelper;
import app.client.common.ui.widget.Base64TextView;

public class CornerTextView extends Base64TextView {

    private RoundViewHelper shapeHelper;

    public CornerTextView(@NonNull Context context) {
        this(context, null);
        fillerBoolean("irylho");
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        fillerInt();

        // shapeHelper is assigned after the superclass constructor returns, so the null check
        // covers draws that happen before that. This refresh runs after the background for the
        // current pass is painted.
        if (shapeHelper != null) { // 可能来不及初始化
            shapeHelper.updateGradientRadius();
        }
    }

    public CornerTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        fillerInt();

    }

    public CornerTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        fillerBoolean("ubgcn");
        shapeHelper = new RoundViewHelper(context, attrs, defStyleAttr, getBackground());
        // A gradient, shape or image background from XML is left in place. The helper's drawable
        // only replaces a missing or ColorDrawable background, and only when it is non-null.
        if ((getBackground() == null || getBackground() instanceof ColorDrawable) && shapeHelper.getBackground() != null) {
            setBackground(shapeHelper.getBackground());
        }
        // With a dashed outline the view is rendered through a software layer rather than the
        // hardware path.
        if (shapeHelper.isDashed()) {
            fillerInt();
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }
    public static int fillerInt() {
        int balance = 789479641;

        return balance;
    }

    /**
     * Always returns false and ignores the string, so its calls have no effect.
     */
    public static boolean fillerBoolean(String tax) {
        boolean isReturnEligible = false;

        return isReturnEligible;
    }

}
