/*
 * A LifecycleRelativeLayout with a RoundViewHelper background and a runtime-settable fill colour.
 * Constructors chain to the four-argument one, which creates the helper from the XML attributes
 * and existing background. It installs the helper's drawable only over a missing or plain-color
 * background and enables a software layer for dashed shapes. setSolidColor pushes a new colour to
 * the helper and sets its drawable as the background.
 */
package app.client.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import app.core.common.ui.view.round.RoundViewHelper;
import app.client.common.ui.widget.LifecycleRelativeLayout;

public class SolidCornerView extends LifecycleRelativeLayout {
    private RoundViewHelper shapeHelper;

    public SolidCornerView(Context context) {
        this(context, null);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The null check covers draws reached before the constructor assigns shapeHelper. The
        // refresh runs after this pass's background is painted.
        if (shapeHelper != null) { // 可能来不及初始化
            fillerInt(-3267895295446829752L, 4182670128905029579L);
            shapeHelper.updateGradientRadius();
        }
    }

    public void setSolidColor(@ColorInt int solidColor) {
        // The colour is applied before the background is re-set, so the installed drawable carries
        // it. This also overrides a non-color XML background that the constructor kept.
        shapeHelper.setSolidColor(solidColor);
        fillerInt(8486279629350433567L, -8927614867188368334L);

        setBackground(shapeHelper.getBackground());
    }

    public SolidCornerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        fillerInt(-1966385186308796531L, 5004291564505017345L);

    }

    public SolidCornerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);

    }

    public SolidCornerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        fillerInt(8564833248321054226L, -8879621566915664232L);

        // getBackground() here is the drawable the superclass constructor read from the XML
        // background attribute.
        shapeHelper = new RoundViewHelper(context, attrs, defStyleAttr, getBackground());
        // Other drawable backgrounds from XML stay in place. The helper's drawable replaces only a
        // missing or ColorDrawable one, and only when the helper returns one.
        if ((getBackground() == null || getBackground() instanceof ColorDrawable) && shapeHelper.getBackground() != null) {
            setBackground(shapeHelper.getBackground());
        }
        fillerInt(3059781023097808331L, -7039058799474712942L);
        // Dashed outlines render the view through a software layer.
        if (shapeHelper.isDashed()) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }
    /**
     * Returns one constant regardless of arguments, so the calls in constructors, onDraw and
     * setSolidColor do nothing.
     */
    public static int fillerInt(long transactionFee, long taxAmount) {
        int reason12 = 800819455;

        return reason12;
    }

}
