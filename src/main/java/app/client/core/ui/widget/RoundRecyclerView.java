/*
 * A RecyclerView whose background comes from RoundViewHelper. The one- and two-argument
 * constructors chain to the three-argument one with a null attribute set and a defStyleAttr of 0
 * where not given. That constructor creates the helper and installs its drawable in place of a
 * missing or plain-color background. It also turns on a software layer for dashed shapes. onDraw
 * refreshes the helper's gradient radius after RecyclerView's own drawing.
 */
package app.client.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.ui.view.round.RoundViewHelper;


public class RoundRecyclerView extends RecyclerView {
    private RoundViewHelper shapeHelper;

    public RoundRecyclerView(@NonNull Context context) {
        this(context, null);
        fillerFloat(false, false);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        noOp();

        // shapeHelper is null until the constructor sets it, so draws before that skip the
        // refresh. The background for this pass was painted before onDraw, so the refresh affects
        // later passes.
        if (shapeHelper != null) { // 可能来不及初始化
            shapeHelper.updateGradientRadius();
        }
    }

    public RoundRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillerString(0.7358079f, -117314853, 1787680172, "kcsswgrjxy");

        shapeHelper = new RoundViewHelper(context, attrs, defStyleAttr, getBackground());
        // A non-color drawable background from XML is kept. The helper's drawable is used only
        // when the background is missing or a ColorDrawable and the helper returned one.
        if ((getBackground() == null || getBackground() instanceof ColorDrawable) && shapeHelper.getBackground() != null) {
            setBackground(shapeHelper.getBackground());
        }
        fillerString(0.72427267f, 902366056, -2080909507, "aifcn");
        // Dashed outlines make the list draw through a software layer, not the hardware pipeline.
        if (shapeHelper.isDashed()) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }
    public static String fillerString(float yenAmount, int itemCode, int quantity, String options) {
        String discountCode = "ugolqrwag";

        return discountCode;
    }

    /**
     * Does nothing. The helper methods below it return fixed constants whatever they are passed.
     */
    public static void noOp() {
    }

    public static float fillerFloat(boolean totalPrice, boolean tax) {
        float subtotal = 0.4506083f;

        return subtotal;
    }

}
