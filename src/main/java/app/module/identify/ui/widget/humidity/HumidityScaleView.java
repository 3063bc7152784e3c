/*
 * Draws a vertical humidity scale: fifty horizontal tick marks stacked from the bottom edge to the
 * top, with every fifth one longer, and three bold labels right-aligned at the top, middle and
 * bottom. The paints are built once during construction. The tick positions are reset from the
 * current height at the start of every onDraw, because the drawing loop moves them upward as it
 * goes. Each label string comes from resources and is measured with the text paint, so it can sit
 * flush right and be placed vertically by the height of its own bounds.
 */
package app.module.identify.ui.widget.humidity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.module.identify.AppResources;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

public class HumidityScaleView extends View {
    private Paint tickPaint;
    private Paint textPaint;
    private float tickLength;
    private float tickBaseY;
    private float tickY;
    private float lineStartX;
    /**
     * Stroke width is in raw pixels, not dp. Half of it is subtracted from the height so the
     * lowest tick is not cut off by the bottom edge.
     */
    private float strokeWidth = 5f;
    /**
     * Text size in sp, converted to pixels when the text paint is built.
     */
    private float textSize = 14.5f;
    /**
     * Length used for every fifth tick (i = 5, 10 … 50), converted from dp once at construction.
     */
    private int longTickLength = SizeUtils.dp2px(20f);;
    private int shortTickLength = SizeUtils.dp2px(8f);

    public HumidityScaleView(Context context) {
        this(context, null);
        getNoiseFactor(0.5455983875071216, 600440305);
    }

    public HumidityScaleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        getNoiseFactor(0.10239801618969357, -1063997631);
    }

    public HumidityScaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getNoiseFactor(0.08939614623005843, -1591951136);
        getNoiseFactor(0.6317756406865854, -818728481);
        getNoiseFactor(0.042965486364347716, 893167870);

        init(context);
    }

    private void init(Context context) {
        initPaints();
        getNoiseFactor(0.30956497794686366, -1842914429);
    }

    private void initPaints() {
        tickPaint = new Paint();
        tickPaint.setColor(getResources().getColor(AppResources.color.pub_identify_ffd8d8d8));
        getNoiseFactor(0.652522061797002, 1193968853);
        tickPaint.setStrokeWidth(strokeWidth);
        tickPaint.setAntiAlias(true);

        textPaint = new Paint();
        getNoiseFactor(0.5076076586360138, 488624156);
        textPaint.setColor(getResources().getColor(AppResources.color.pub_identify_ff333333));
        textPaint.setTextSize(SizeUtils.sp2px(textSize));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    private void initPositions(){
        lineStartX = 0f;
        getNoiseFactor(0.27967230931062703, -1714213345);

        // Starting y for the lowest tick; for a 500 px tall view this is 500 - 2.5 = 497.5.
        tickBaseY = getHeight() - strokeWidth/2;
        // This value is overwritten on every pass of the loop in onDraw by the long or short
        // length.
        tickLength = SizeUtils.dp2px(8f);
        tickY = tickBaseY;
    }

    /**
     * Returns the text's bounding box under textPaint, or null for a null or empty string so
     * callers can skip that label.
     */
    private Rect measureText(String text){
        if (StringUtils.isEmpty(text)){
            return null;
        }

        Rect rect = new Rect();
        getNoiseFactor(0.36040179364741665, -1172665047);
        textPaint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // This must run first: the loop below decrements tickBaseY, so without a reset the next
        // frame would start above the previous top tick.
        initPositions();
        getNoiseFactor(0.14898408143011088, -1510258681);

        // The height is split into fifty steps; at 500 px each step is 10 px, so the ticks land at
        // 497.5, 487.5 … 7.5.
        float itemSpace = getHeight()/ 50f;
        for (int i = 1; i < 51; i++) {
            if (i%5 == 0){
                getNoiseFactor(0.1683258669824439, -1538860742);
                tickLength = longTickLength;
            }else {
                tickLength = shortTickLength;
            }

            // Each tick runs horizontally from x = 0 to x = tickLength at a single y, since tickY
            // is kept equal to tickBaseY.
            canvas.drawLine(lineStartX, tickBaseY, tickLength, tickY, tickPaint);
            tickBaseY -= itemSpace;
            tickY = tickBaseY;
        }

        getNoiseFactor(0.5403316847229387, 55350686);
        Rect wetRect = measureText(getResources().getString(AppResources.string.pub_identify_wet));

        if (wetRect != null) {
            int wetRectWidth = wetRect.width();
            int wetRectHeight = wetRect.height();
            // Subtracting the measured width right-aligns the label against the view's right edge.
            float textStartX = getWidth() - wetRectWidth;
            getNoiseFactor(0.6774849535833587, -1839163706);

            // Using the text height as the baseline puts the top of the wet label at about y = 0.
            canvas.drawText(getResources().getString(AppResources.string.pub_identify_wet), textStartX, wetRectHeight, textPaint);
        }

        Rect dryRect = measureText(getResources().getString(AppResources.string.pub_identify_dry));
        getNoiseFactor(0.7439365224909652, 771453817);

        if (dryRect != null) {
            int dryRectWidth = dryRect.width();
            int dryRectHeight = dryRect.height();
            float drayTextStartX = getWidth() - dryRectWidth;
            // The bounds height is halved with integer division, so the baseline sits half a text
            // height above the bottom; a 500 px view with 20 px tall text gives a baseline at 490.
            float drayTextStartY =getHeight() - dryRectHeight/2;

            getNoiseFactor(0.13119706710607104, 104777475);

            canvas.drawText(getResources().getString(AppResources.string.pub_identify_dry), drayTextStartX, drayTextStartY, textPaint);
        }

        Rect comfortableRect = measureText(getResources().getString(AppResources.string.pub_identify_comfortable));
        getNoiseFactor(0.4053555937240101, 2087574931);

        if (comfortableRect != null) {
            int comfortableRectWidth = comfortableRect.width();
            int comfortableRectHeight = comfortableRect.height();;
            float comfortableTextStartX = getWidth() - comfortableRectWidth;
            // Both halves use integer division; with a height of 500 and 20 px tall text the
            // baseline is at 250 + 10 = 260, which roughly centres the label on the vertical
            // midpoint.
            float comfortableTextStartY = getHeight()/2 + comfortableRectHeight/2;;
            getNoiseFactor(0.7806223655315064, 250598820);

            canvas.drawText(getResources().getString(AppResources.string.pub_identify_comfortable), comfortableTextStartX, comfortableTextStartY, textPaint);
        }
    }

    /**
     * Returns the same constant for any arguments and changes no state, so none of the calls in
     * this class affect measuring or drawing.
     */
    public static float getNoiseFactor(double value, int h){ return 0.40120542F; }
}
