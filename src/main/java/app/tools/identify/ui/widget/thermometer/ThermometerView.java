/*
 * Draws a vertical thermometer: a white rounded card with a shadowed border, a grey tube ending in
 * a round bulb, a scale from -24 to 49 with labels every ten degrees, and a gradient liquid column
 * whose top follows the current value. onSizeChanged derives every anchor and control point from
 * the view size, and onDraw only reads those points, so layout must run before the first draw.
 * setCurrentTempValue starts an animator that drives setMCurrentTempValue by property name from
 * -24 up to the target. Each animator step stores the value and requests a redraw, and the redraw
 * rebuilds the liquid path and its gradient.
 */
package app.tools.identify.ui.widget.thermometer;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.module.AppResources;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

public class ThermometerView extends View {
    // Bezier control-point factor for approximating a quarter circle
    private static final float KAPPA = 0.5522848f;
    /**
     * Set in onSizeChanged: outerBounds is inset by half the 4dp border stroke and filled white,
     * while innerBounds is inset by a quarter of it and stroked first, so the white fill covers
     * the inner half of the border.
     */
    private RectF outerBounds;
    private RectF innerBounds;
    /**
     * 25dp, the same radius as the bulb arcs laid out in onSizeChanged.
     */
    private float radius;
    private Paint outerStrokePaint;
    private Paint innerPaint;
    private Paint gradientPaint;
    private Bitmap thermometerBitmap;
    private PointF centerTop;
    private PointF ctrlTop;
    private PointF ctrlTopRight;
    private PointF ctrlMiddleRight;
    private Paint textPaint;
    private PointF shoulderLeft;
    private PointF ctrlLeft2;
    private  float centerX;
    private PointF rightTickStart;

    private PointF ctrlBottomRight;
    private PointF leftKnot;
    private PointF rightKnot;
    private PointF labelBase;
    private PointF rightBase;
    private PointF tickLeftStart;
    private RectF waveBounds;

    private PointF ctrlMiddle;
    private Paint tickPaint;
    private PointF leftTickAnchor;
    private PointF rightTickEnd;
    private PointF bulbCenter;
    private Path wavePath;
    private PointF ctrlLeftCurve;
    private Paint minorTickPaint;
    private PointF ctrlRight;
    private PointF bulbTop;

    private LinearGradient tempGradient;
    private PointF labelAnchorRight;
    private PointF labelRightAnchor;
    private PointF waveCtrl;
    private PointF waveStart;
    private PointF ctrlBottomLeft;

    private PointF topLeftAnchor;
    private Path gradientPath;

    /**
     * Distance from an arc end to its control point that makes each bulb cubic a quarter circle:
     * 25dp × 0.5522848 ≈ 13.8dp.
     */
    private float bulbOffset;
    /**
     * Label for the next major tick; onDraw resets it to -20 and adds 10 after each major tick.
     */
    private int currentLabelValue;
    /**
     * Pixel distance from the lowest tick (leftTickAnchor.y) up to the highest (labelBase.y).
     */
    private float tickSpacing;
    /**
     * Degrees; -24 sits on the lowest tick, so the default shows the column at the bottom of the
     * scale.
     */
    private int tempValue = -24;
    /**
     * tickSpacing / 73, because the 74 ticks from -24 to 49 span 73 one-degree gaps.
     */
    private float pixelsPerDegree;
    /**
     * Created once and reused by every setCurrentTempValue call.
     */
    private ObjectAnimator animator;
    private Paint unitPaint ;

    public ThermometerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThermometerView(Context context) {
        this(context, null);
    }

    /**
     * Allocates all paints, paths and points here so onSizeChanged and onDraw can write into them
     * without allocating; their coordinates stay zero until the first size change.
     */
    public ThermometerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initPaths() {
        wavePath = new Path();
        waveStart = new PointF();
        gradientPath = new Path();
    }

    /**
     * radius must be set before bulbOffset is derived from it; decodeResource can return null,
     * which onDraw checks before drawing the bitmap.
     */
    private void initView(Context context) {
        radius = SizeUtils.dp2px(25);
        bulbOffset = radius * KAPPA;

        thermometerBitmap = BitmapFactory.decodeResource(this.getResources(), AppResources.drawable.pub_identify_4_thermometer_bottom_sun_shine);
        initRects();
        initPoints();
        initPaths();
        initPaints();
    }

    private void initRects() {
        outerBounds = new RectF();
        innerBounds = new RectF();

        waveBounds = new RectF();
    }

    private void initPoints() {
        centerTop = new PointF();
        bulbCenter = new PointF();
        bulbTop = new PointF();
        ctrlTop = new PointF();
        ctrlTopRight = new PointF();
        ctrlMiddleRight = new PointF();
        shoulderLeft = new PointF();
        ctrlLeft2 = new PointF();
        ctrlBottomLeft = new PointF();
        rightBase = new PointF();
        tickLeftStart = new PointF();
        waveCtrl = new PointF();
        topLeftAnchor = new PointF();
        ctrlBottomRight = new PointF();
        ctrlRight = new PointF();
        ctrlLeftCurve = new PointF();
        leftKnot = new PointF();
        rightKnot = new PointF();
        labelRightAnchor = new PointF();
        labelAnchorRight = new PointF();

        rightTickStart = new PointF();
        leftTickAnchor = new PointF();
        rightTickEnd = new PointF();
        ctrlMiddle = new PointF();

        labelBase = new PointF();
    }

    private void initPaints() {
        outerStrokePaint = new Paint();
        outerStrokePaint.setAntiAlias(true);
        outerStrokePaint.setStyle(Paint.Style.STROKE);
        outerStrokePaint.setStrokeWidth(SizeUtils.dp2px(4));
        outerStrokePaint.setColor(this.getResources().getColor(AppResources.color.pub_identify_fff5faff));
        outerStrokePaint.setShadowLayer(SizeUtils.dp2px(11), 0, -SizeUtils.dp2px(2), this.getResources().getColor(AppResources.color.pub_identify_ff9fa9b9));

        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);
        innerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setColor(this.getResources().getColor(AppResources.color.pub_identify_ffffffff));

        this.fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(this.getResources().getColor(AppResources.color.pub_identify_fff2f2f2));

        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setStrokeWidth(SizeUtils.dp2px(2));
        tickPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setColor(this.getResources().getColor(AppResources.color.pub_identify_ff9fa1ce));

        minorTickPaint = new Paint();
        minorTickPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        minorTickPaint.setAntiAlias(true);
        minorTickPaint.setStrokeWidth(SizeUtils.dp2px(0.5f));
        minorTickPaint.setColor(this.getResources().getColor(AppResources.color.pub_identify_ffe5e5e5));

        textPaint = new Paint();
        textPaint.setColor(this.getResources().getColor(AppResources.color.pub_identify_ff5b5da3));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(SizeUtils.sp2px(12));

        unitPaint = new Paint();
        unitPaint.setColor(this.getResources().getColor(AppResources.color.pub_identify_ff5b5da3));
        unitPaint.setAntiAlias(true);
        unitPaint.setTextSize(SizeUtils.sp2px(17));

        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
        // tempGradient is still null at this point; onDraw builds a new gradient and sets it
        // before each use of this paint.
        gradientPaint.setShader(tempGradient);
        gradientPaint.setShadowLayer(SizeUtils.dp2px(8), SizeUtils.dp2px(4), SizeUtils.dp2px(2), this.getResources().getColor(AppResources.color.pub_identify_ff7fc7f3));
    }

    private Paint fillPaint;

    @Override
    public void onDraw(Canvas canvas) {
        // Reset on every frame so the labels always start from -20 at the first major tick.
        this.currentLabelValue = -20;

        // Border with its upward shadow, drawn before the white card so the card hides its inner
        // half.
        canvas.drawRoundRect(innerBounds, SizeUtils.dp2px(66), SizeUtils.dp2px(66), outerStrokePaint);

        canvas.drawRoundRect(outerBounds, SizeUtils.dp2px(66), SizeUtils.dp2px(66), innerPaint);

        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(SizeUtils.dp2px(6));

        // Traces the empty tube: a rounded cap from the top centre down the left wall, around the
        // bulb, and up the right wall back to the start.
        wavePath.reset();
        wavePath.moveTo(centerTop.x, centerTop.y);

        wavePath.quadTo(ctrlTop.x, ctrlTop.y, tickLeftStart.x, tickLeftStart.y);

        wavePath.lineTo(shoulderLeft.x, shoulderLeft.y);

        wavePath.quadTo(ctrlLeftCurve.x, ctrlLeftCurve.y, leftKnot.x, leftKnot.y);

        // With bulbOffset as the control distance, this cubic and the next are quarter circles of
        // radius 25dp centred at (centerX, bulbCenter.y − 25dp), so bulbCenter is the bottom point
        // of the bulb.
        wavePath.cubicTo(ctrlLeft2.x, ctrlLeft2.y, ctrlBottomLeft.x, ctrlBottomLeft.y,
                bulbCenter.x, bulbCenter.y);

        wavePath.cubicTo(ctrlTopRight.x, ctrlTopRight.y, ctrlMiddleRight.x, ctrlMiddleRight.y,
                rightKnot.x, rightKnot.y);

        wavePath.quadTo(ctrlRight.x, ctrlRight.y, ctrlBottomRight.x, ctrlBottomRight.y);

        wavePath.lineTo(rightTickStart.x, rightTickStart.y);

        wavePath.quadTo(ctrlMiddle.x, ctrlMiddle.y, centerTop.x, centerTop.y);

        canvas.drawPath(wavePath, fillPaint);

        // Index i is one degree, showing temperature i − 24, and its y is leftTickAnchor.y − i ×
        // pixelsPerDegree; i = 0 is the lowest tick (-24) and i = 73 lands on labelBase.y (49).
        for (int i = 0; i < 73 + 1; i++) {
            // Major ticks fall where i % 10 == 4, i.e. i = 4, 14, …, 64, labelled -20, -10, … 40
            // in turn.
            if (i % 10 - 4 == 0) {
                canvas.drawLine(leftTickAnchor.x, leftTickAnchor.y - pixelsPerDegree * i,
                        leftTickAnchor.x - SizeUtils.dp2px(11), leftTickAnchor.y - pixelsPerDegree * i, tickPaint);
                canvas.drawLine(rightTickEnd.x, rightTickEnd.y - pixelsPerDegree * i,
                        rightTickEnd.x + SizeUtils.dp2px(11), rightTickEnd.y - pixelsPerDegree * i, tickPaint);
                String text = String.valueOf(currentLabelValue);
                float baselineOff = textCenterOffset(textPaint);
                Rect leftTextBounds = measureText(text, textPaint);

                // Left labels are right-aligned 4dp beyond the 11dp major tick; adding baselineOff
                // centres the glyphs vertically on the tick.
                canvas.drawText(text, leftTickAnchor.x - SizeUtils.dp2px(11) - SizeUtils.dp2px(4) - leftTextBounds.width(),
                        leftTickAnchor.y - pixelsPerDegree * i + baselineOff, textPaint);
                canvas.drawText(text, rightTickEnd.x + SizeUtils.dp2px(11) + SizeUtils.dp2px(4), leftTickAnchor.y - pixelsPerDegree * i + baselineOff, textPaint);
                currentLabelValue += 10;
            } else {
                canvas.drawLine(leftTickAnchor.x, leftTickAnchor.y - pixelsPerDegree * i,
                        leftTickAnchor.x - SizeUtils.dp2px(7), leftTickAnchor.y - pixelsPerDegree * i, minorTickPaint);
                canvas.drawLine(rightTickEnd.x, rightTickEnd.y - pixelsPerDegree * i,
                        rightTickEnd.x + SizeUtils.dp2px(7), rightTickEnd.y - pixelsPerDegree * i, minorTickPaint);
            }
        }

        Rect textBounds = measureText("°C", unitPaint);
        // Placed 5dp right of the tube's right wall, with its baseline one text height below the
        // tube top.
        canvas.drawText("°C", centerX + SizeUtils.dp2px(11.5f) + SizeUtils.dp2px(5), centerTop.y + textBounds.height(), unitPaint);


        // 计算水位线
        int displayTemp = tempValue < 0 ? 24 - Math.abs(tempValue) : 24 + tempValue;
        // Both branches equal tempValue + 24, the tick index from the loop above: for example -5
        // gives 19, and 36 gives 60.
        waveStart.x = centerX;
        waveStart.y = leftTickAnchor.y - displayTemp * pixelsPerDegree;

        // Values above 49 would rise past the top tick, so the level is held at the tube top,
        // centerTop.y.
        waveStart.y = Math.max(waveStart.y, centerTop.y);

        // The liquid surface gets the same rounded cap as the tube top: control points level with
        // the surface on each wall, with the ends 12dp lower.
        labelRightAnchor.x = tickLeftStart.x;
        labelRightAnchor.y = waveStart.y + SizeUtils.dp2px(12);

        labelAnchorRight.x = rightTickStart.x;
        labelAnchorRight.y = waveStart.y + SizeUtils.dp2px(12);

        waveCtrl.x = labelRightAnchor.x;
        waveCtrl.y = waveStart.y;

        topLeftAnchor.x = labelAnchorRight.x;
        topLeftAnchor.y = waveStart.y;



        // Runs from the liquid surface to the bulb bottom, so it must be rebuilt whenever the
        // level moves; MIRROR reflects the colours beyond those two points.
        tempGradient = new LinearGradient(waveStart.x, waveStart.y, bulbCenter.x, bulbCenter.y,
                this.getResources().getColor(AppResources.color.pub_identify_ff1eaaff),
                this.getResources().getColor(AppResources.color.pub_identify_ff1054e8), Shader.TileMode.MIRROR);

        gradientPaint.setShader(tempGradient);


        // Reuses the tube's bulb and wall segments, so the liquid fills the same outline from its
        // surface downwards.
        gradientPath.reset();

        gradientPath.moveTo(waveStart.x, waveStart.y);

        gradientPath.quadTo(waveCtrl.x, waveCtrl.y, labelRightAnchor.x, labelRightAnchor.y);

        gradientPath.lineTo(shoulderLeft.x, shoulderLeft.y);

        gradientPath.quadTo(ctrlLeftCurve.x, ctrlLeftCurve.y, leftKnot.x, leftKnot.y);

        gradientPath.cubicTo(ctrlLeft2.x, ctrlLeft2.y, ctrlBottomLeft.x, ctrlBottomLeft.y,
                bulbCenter.x, bulbCenter.y);

        gradientPath.cubicTo(ctrlTopRight.x, ctrlTopRight.y, ctrlMiddleRight.x, ctrlMiddleRight.y,
                rightKnot.x, rightKnot.y);

        gradientPath.quadTo(ctrlRight.x, ctrlRight.y, ctrlBottomRight.x, ctrlBottomRight.y);

        gradientPath.lineTo(labelAnchorRight.x, labelAnchorRight.y);

        gradientPath.quadTo(topLeftAnchor.x, topLeftAnchor.y, waveStart.x, waveStart.y);

        canvas.drawPath(gradientPath, gradientPaint);

        // Drawn last over the 50dp square around the bulb, on top of the liquid.
        if (thermometerBitmap != null) {
            canvas.drawBitmap(thermometerBitmap, null, waveBounds, null);
        }

    }

    /**
     * Returns the shift from a line's y to a baseline that centres the text on it: with ascent -12
     * and descent 3, (3 + 12) / 2 − 3 = 4.5.
     */
    public static float textCenterOffset(Paint textPaint) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float descent = fontMetrics.descent;
        return (descent - fontMetrics.ascent) / 2 - descent;
    }

    /**
     * Returns null for empty text or a null paint; otherwise returns the glyph bounds relative to
     * the baseline.
     */
    private Rect measureText(String text, Paint textPaint) {
        if (!StringUtils.isEmpty(text) && textPaint != null) {
            Rect bounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            return bounds;
        }
        return null;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // With the 4dp stroke, paintOuter is 2dp and paintInner is 1dp; the null check covers a
        // call before initPaints.
        float paintOuter = outerStrokePaint != null ? outerStrokePaint.getStrokeWidth() / 2 : 0;
        float paintInner = paintOuter / 2;
        if (outerBounds == null) {
            outerBounds = new RectF();
        }
        outerBounds.left = getPaddingLeft() + paintOuter;
        outerBounds.top = getPaddingTop() + paintOuter;
        outerBounds.right = w - paintOuter - getPaddingRight();
        outerBounds.bottom = h - paintOuter - getPaddingBottom();

        if (innerBounds == null) {
            innerBounds = new RectF();
        }

        innerBounds.left = getPaddingLeft() + paintInner;
        innerBounds.top = getPaddingTop() + paintInner;
        innerBounds.right = w - paintInner - getPaddingRight();
        innerBounds.bottom = h - paintInner - getPaddingBottom();

        // Vertical layout: the tube top sits 32dp below the card top and the bulb bottom 34dp
        // above the card bottom.
        centerX = w / 2f;
        centerTop.x = centerX;
        centerTop.y = innerBounds.top + SizeUtils.dp2px(32);

        bulbCenter.x = centerX;
        bulbCenter.y = innerBounds.bottom - SizeUtils.dp2px(34);

        // The tube walls are 23dp apart, and both walls start 12dp below the top centre, where the
        // cap ends.
        tickLeftStart.x = centerX - SizeUtils.dp2px(11.5f);
        rightTickStart.x = centerX + SizeUtils.dp2px(11.5f);
        rightTickStart.y = tickLeftStart.y = centerTop.y + SizeUtils.dp2px(12);

        shoulderLeft.x = tickLeftStart.x;
        ctrlBottomRight.x = rightTickStart.x;
        // The walls end 50dp above the bulb bottom, where they curve out into the bulb.
        shoulderLeft.y = ctrlBottomRight.y = bulbCenter.y - SizeUtils.dp2px(50);

        // The bulb's widest points lie 25dp either side of centre, at the height of the arc
        // centre.
        leftKnot.x = centerX - SizeUtils.dp2px(25);
        leftKnot.y = bulbCenter.y - SizeUtils.dp2px(25);
        rightKnot.x = centerX + SizeUtils.dp2px(25);
        rightKnot.y = leftKnot.y;

        ctrlTop.x = tickLeftStart.x;
        ctrlTop.y = centerTop.y;

        ctrlMiddle.x = rightTickStart.x;
        ctrlMiddle.y = centerTop.y;

        ctrlLeftCurve.x = leftKnot.x;
        // This offset, and the matching one on the right, is 23 raw pixels rather than dp.
        ctrlLeftCurve.y = shoulderLeft.y + 23;

        ctrlRight.x = rightKnot.x;
        ctrlRight.y = ctrlBottomRight.y + 23;

        bulbTop.x = centerX;
        bulbTop.y = bulbCenter.y - SizeUtils.dp2px(25);

        ctrlLeft2.x = leftKnot.x;
        ctrlLeft2.y = leftKnot.y + bulbOffset;
        ctrlBottomLeft.x = bulbCenter.x - bulbOffset;
        ctrlBottomLeft.y = bulbCenter.y;

        ctrlTopRight.x = bulbCenter.x + bulbOffset;
        ctrlTopRight.y = bulbCenter.y;

        ctrlMiddleRight.x = rightKnot.x;
        ctrlMiddleRight.y = rightKnot.y + bulbOffset;


        // Tick anchors sit 10dp outside each wall and 10dp above the shoulder; both have the same
        // y, so the left and right ticks line up.
        leftTickAnchor.x = shoulderLeft.x - SizeUtils.dp2px(10);
        leftTickAnchor.y = shoulderLeft.y - SizeUtils.dp2px(10);

        rightTickEnd.x = ctrlBottomRight.x + SizeUtils.dp2px(10);
        rightTickEnd.y = ctrlBottomRight.y - SizeUtils.dp2px(10);

        labelBase.x = leftTickAnchor.x;
        // The highest tick sits 40dp below the tube top.
        labelBase.y = centerTop.y + SizeUtils.dp2px(40);

        rightBase.x = rightTickEnd.x;
        rightBase.y = labelBase.y;

        // For example, anchor y 600 and labelBase y 235 give 365 / 73 = 5 pixels per degree.
        tickSpacing = leftTickAnchor.y - labelBase.y;
        pixelsPerDegree = tickSpacing / 73;

        // The bitmap target spans from the shoulder to the bulb bottom and between the two knots,
        // a 50dp square.
        waveBounds.top = shoulderLeft.y;
        waveBounds.bottom = bulbCenter.y;
        waveBounds.left = leftKnot.x;
        waveBounds.right = rightKnot.x;
    }

    /**
     * Each call reuses the same animator, overwriting its values and resetting its duration to
     * 2000ms.
     */
    private ObjectAnimator createAnimator(int tempValue) {
        if (animator == null) {
            // The property name makes the animator call setMCurrentTempValue on every frame.
            animator = ObjectAnimator.ofInt(this, "mCurrentTempValue", -24);
        }
        animator.setDuration(2000);
        // Every animation starts from -24, so the column always rises from the bottom of the
        // scale.
        animator.setIntValues(-24, tempValue);

        return animator;
    }

    public void setCurrentTempValue(int tempValue) {
        // Raises values below -24 to -24; there is no upper clamp here, because onDraw limits the
        // level to the tube top.
        createAnimator(Math.max(-24, tempValue)).start();
    }

    /**
     * Called by the animator on each frame; postInvalidate schedules the redraw and can also be
     * called off the UI thread.
     */
    public void setMCurrentTempValue(int tempValue) {
        this.tempValue = tempValue;
        postInvalidate();
    }
}
