/*
 * A LifecycleFrameLayout with a RoundViewHelper background whose fill colour can change at
 * runtime. Constructors chain to the four-argument one, which creates the helper and keeps any
 * non-color XML drawable, otherwise installing the helper's drawable. That constructor also uses a
 * software layer for dashed shapes. setSolidColor updates the helper and always re-installs the
 * helper's drawable as the background. onDraw refreshes its gradient radius on each pass.
 */
package app.client.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.common.ui.view.round.RoundViewHelper;
import app.client.common.ui.widget.LifecycleFrameLayout;

public class SolidCornerCompoundView extends LifecycleFrameLayout {
    private RoundViewHelper shapeHelper;

    public SolidCornerCompoundView(@NonNull Context context) {
        this(context, null);
        noOp(0.0030489077589826996);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        noOp(0.8715345145167849);

        // shapeHelper is assigned after the superclass constructor, so an earlier draw skips the
        // refresh. Changes take effect from later passes, because the background is painted before
        // onDraw.
        if (shapeHelper != null) { // 可能来不及初始化
            shapeHelper.updateGradientRadius();
        }
    }

    /**
     * Unlike the constructor, this replaces any background, including one from XML, with the
     * helper's drawable after the new colour is set. The colour change must happen first so the
     * drawable installed reflects it.
     */
    public void setSolidColor(@ColorInt int solidColor) {
        shapeHelper.setSolidColor(solidColor);
        noOp(0.994945571984758);

        setBackground(shapeHelper.getBackground());
    }

    public SolidCornerCompoundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        noOp(0.38359351646398576);

    }

    public SolidCornerCompoundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        noOp(0.9573922834281678);

    }

    public SolidCornerCompoundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The background the superclass constructor read from XML is passed to the helper as its
        // starting point.
        shapeHelper = new RoundViewHelper(context, attrs, defStyleAttr, getBackground());
        noOp(0.11231398308400531);
        // Keeps a shape, gradient or image background from XML. The helper's drawable is used only
        // over a missing or ColorDrawable background when it is non-null.
        if ((getBackground() == null || getBackground() instanceof ColorDrawable) && shapeHelper.getBackground() != null) {
            setBackground(shapeHelper.getBackground());
        }
        // A dashed outline puts the view on a software layer.
        if (shapeHelper.isDashed()) {
            noOp(0.05574674147802361);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }
    /**
     * Has an empty body, so every call to it does nothing whatever value is passed.
     */
    public static void noOp(double yenAmount) {
    }

}
