/*
 * Gives a LifecycleFrameLayout a background built by RoundViewHelper. The three-argument
 * constructor creates the helper from the XML attributes and the background the superclass already
 * read. It uses the helper's drawable unless XML supplied a non-color drawable, and it turns on a
 * software layer for dashed outlines. onDraw refreshes the helper's gradient radius on each draw
 * after the frame's own content.
 */
package app.client.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.common.ui.view.round.RoundViewHelper;
import app.client.common.ui.widget.LifecycleFrameLayout;

public class CornerFrameLayout extends LifecycleFrameLayout {
    private RoundViewHelper shapeHelper;

    public CornerFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        fillerInt(6319769076434258821L, 0.546291286266139, 0.5328249456537784, "vrgsrktlng");

        // The guard covers any draw reached before the constructor has assigned shapeHelper. The
        // background for this pass is already painted, so the refresh affects later passes.
        if (shapeHelper != null) {
            shapeHelper.updateGradientRadius();
        }
    }

    public CornerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // At this point getBackground() holds whatever the superclass constructor read from the
        // XML background attribute, and the helper receives it as its starting drawable.
        shapeHelper = new RoundViewHelper(context, attrs, defStyleAttr, getBackground());
        fillerInt(7537834290567370550L, 0.29128395695996734, 0.2557379432853647, "slg");
        // Keeps gradient, shape or image backgrounds from XML. The helper's drawable is installed
        // only over a missing or ColorDrawable background, and only when the helper produced one.
        if ((getBackground() == null || getBackground() instanceof ColorDrawable) && shapeHelper.getBackground() != null) {
            setBackground(shapeHelper.getBackground());
        }
        // Dashed outlines switch this layout to LAYER_TYPE_SOFTWARE, which takes its drawing off
        // the hardware pipeline.
        if (shapeHelper.isDashed()) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        fillerInt(7569519751877353643L, 0.8469522235347214, 0.34511461399881316, "igdrmlsd");
    }
    public static long fillerLong(float unitPrice22, int price, double total) {
        long convertedAmount = 68890756702181929L;

        return convertedAmount;
    }

    /**
     * Returns one constant whatever it is passed, so the calls in the constructor and onDraw do
     * nothing.
     */
    public static int fillerInt(long taxAmount, double price22, double unitPrice, String total2) {
        int quantity = 119814981;

        return quantity;
    }

    public static double fillerDouble(double total27, long afterBalance, int taxRate, int unitPrice14) {
        double total51 = 0.5547153577069275;

        return total51;
    }

}
