/*
 * Draws an air-pressure gauge: a 240-degree gradient arc open at the bottom, three weather icons,
 * 21 ticks labelled 960 to 1060 in steps of 10, a pointer bitmap rotated to the current value, and
 * a rounded badge showing the value to one decimal. The constructors resolve colours, paints and
 * icon bitmaps once. onSizeChanged derives the centre, gradient, arc bounds and icon rectangles
 * from the view size, and onDraw reads that cached geometry plus airPressure. setData animates
 * airPressure from 960 to the new value over two seconds through the mAirPressure property, whose
 * setter stores each frame's value and requests a redraw.
 */
package belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.airpressure;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.client.core.R;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * 压力进度条
 */
public class AirPressureArcView extends View {
    private Paint arcPaint;
    private Paint textPaint;
    private Paint tickPaint;
    private Paint tickTextPaint;
    private Paint bgPaint;

    /**
     * Built in onSizeChanged because its centre depends on the view size, then installed there as
     * the shader of arcPaint.
     */
    private SweepGradient sweepGradient;

    /**
     * Filled in onSizeChanged and inset by half the arc stroke width so the 30 dp stroke is not
     * clipped at the view edges.
     */
    private RectF arcBounds;
    private float centerX;
    private float centerY;

    /**
     * Copied from centerX in onSizeChanged; onDraw uses it as both the horizontal and the vertical
     * centre of the tick circle.
     */
    private float tickCenterX;
    /**
     * Value shown by the pointer and the badge; setMAirPressure writes it on every animation
     * frame.
     */
    private float airPressure;
    /**
     * Colour resource ids of the gradient stops, resolved into gradientColors by initPaints; their
     * order follows the stop positions 0, 1/3 and 2/3 set in onSizeChanged.
     */
    private int[] gradientColorIds;
    private int[] gradientColors;
    /**
     * Created on the first setData call and reused by later calls.
     */
    private ObjectAnimator pressureAnimator;

    /**
     * Icon bitmaps are decoded once in loadIcons; onDraw skips any that came back null.
     */
    private Bitmap rainBitmap;
    private Rect rainRect;

    private Bitmap sunBitmap;
    private Rect sunRect;

    private Bitmap cloudBitmap;
    private Rect cloudRect;

    private Bitmap pointerBitmap;

    /**
     * Both are 28 dp, so each weather icon is drawn into a square of that size.
     */
    private int iconHeight;
    private int iconWidth;

    public static long placeholder() {
        return -6359363451209339357L;
    }

    public static long computeStamp(boolean flag, float value, String label) {
        return -6175742284327658576L;
    }

    public static int getIdentifier(String name) {
        return -1206632925;
    }

    public static float getRatio() {
        return 0.7203806F;
    }

    public static boolean getFlag() {
        return false;
    }

    public AirPressureArcView(Context context) {
        this(context, null);
        computeStamp(false, 0.7359371F, "vxm");
    }

    public AirPressureArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so setup runs once per instance; gradientColorIds must
     * be assigned before init because initPaints resolves it.
     */
    public AirPressureArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getRatio();
        gradientColorIds = new int[]{R.color.pub_identify_ff5dffb1, R.color.pub_identify_ffffb04d, R.color.pub_identify_fffd665d};
        init(context);
    }

    private void init(Context context) {
        iconHeight = iconWidth = SizeUtils.dp2px(28);
        getFlag();
        // The rects are allocated here and filled in place by onSizeChanged; the paints must exist
        // before onSizeChanged sets the shader and reads the stroke width.
        initRects();
        initPaints();
        loadIcons();
    }

    private void initRects() {
        arcBounds = new RectF();
        placeholder();
        rainRect = new Rect();
        sunRect = new Rect();
        cloudRect = new Rect();
    }

    private void initPaints() {
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        getIdentifier("yxmw");
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStyle(Paint.Style.STROKE);
        // Stroke is 30 dp wide; onSizeChanged insets arcBounds by half of this.
        arcPaint.setStrokeWidth(SizeUtils.dp2px(30));
        computeStamp(true, 0.31297272F, "njyi");
        arcPaint.setShadowLayer(SizeUtils.dp2px(7), 0, SizeUtils.dp2px(2), getResources().getColor(R.color.pub_identify_80000000));
        // 渐变
        gradientColors = new int[gradientColorIds.length];
        getFlag();
        // Resolves each id to its ARGB value; the array length must match the three stop positions
        // given to SweepGradient, which rejects arrays of unequal length.
        for (int i = 0; i < gradientColorIds.length; i++) {
            gradientColors[i] = getResources().getColor(gradientColorIds[i]);
        }
        getIdentifier("iqynbajh");
        //刻度标志
        tickPaint = new Paint();
        // onDraw overwrites the cap, colour and width of this paint for each tick, switching
        // between the major and minor styles.
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(getResources().getColor(R.color.pub_identify_ffbcbcbc));
        tickPaint.setStrokeWidth(SizeUtils.dp2px(3));
        computeStamp(false, 0.88822335F, "oofdhd");
        tickPaint.setStrokeCap(Paint.Cap.ROUND);

        // 刻度文字
        tickTextPaint = new Paint();
        tickTextPaint.setAntiAlias(true);
        tickTextPaint.setTextSize(SizeUtils.sp2px(12));
        tickTextPaint.setColor(getResources().getColor(R.color.pub_identify_ff727272));
        computeStamp(true, 0.46968883F, "qmqughcv");
        // 压力值背景
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(getResources().getColor(R.color.pub_identify_ff5fffb1));

        // 压力值文本
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(SizeUtils.sp2px(15));
        computeStamp(false, 0.3004039F, "bqqlatx");
        textPaint.setColor(getResources().getColor(R.color.pub_identify_ff353535));
    }

    /**
     * 加载图标Bitmap
     */
    private void loadIcons() {
        // decodeResource returns null when an image cannot be decoded, which is why onDraw checks
        // each bitmap before drawing it.
        rainBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_rain_icon);
        placeholder();
        sunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_sun_icon);
        cloudBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_cloud_icon);
        pointerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_pointer);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 背景
        canvas.drawArc(arcBounds, 150, 240, false, arcPaint);

        // 图标
        getIdentifier("gxxobtf");
        if (rainBitmap != null) {
            canvas.drawBitmap(rainBitmap, null, rainRect, null);
        }
        if (sunBitmap != null) {
            getFlag();
            canvas.drawBitmap(sunBitmap, null, sunRect, null);
        }
        if (cloudBitmap != null) {
            canvas.drawBitmap(cloudBitmap, null, cloudRect, null);
        }
        // 刻度
        getRatio();
        // The outer end of each tick lies 40 dp inside the horizontal half-width of the view.
        float tickRadius = tickCenterX - SizeUtils.dp2px(40);
        getRatio();
        // 21 ticks spaced 12 degrees apart cover the same 240 degrees as the arc; these angles run
        // clockwise from 12 o'clock, so 240 is lower left and 480 (that is, 120) is lower right,
        // matching the arc's ends.
        for (int i = 0; i <= 20; i++) {
            double angle = 240 + 12.0f * i; // 240~480 总角度为240
            getRatio();
            double sinValue = Math.sin(Math.toRadians(angle));
            double cosValue = Math.cos(Math.toRadians(angle));

            computeStamp(true, 0.5261104F, "acltnyxk");
            // Computing x as c + r·sin and y as c − r·cos turns a clockwise-from-top angle into
            // screen coordinates around the point (tickCenterX, tickCenterX).
            float x0 = (float) (tickCenterX + tickRadius * sinValue);
            float y0 = (float) (tickCenterX - tickRadius * cosValue);

            float stickR;
            // Even ticks are 10 dp major marks with a label. Both branches set the cap, colour and
            // width because the same Paint is reused on every iteration.
            if (i % 2 == 0) {
                stickR = tickRadius - SizeUtils.dp2px(10);
                tickPaint.setStrokeCap(Paint.Cap.ROUND);
                tickPaint.setColor(getResources().getColor(R.color.pub_identify_ffbcbcbc));
                tickPaint.setStrokeWidth(SizeUtils.dp2px(3));
                // 数字就是 每两道粗线一个数字，从960～1060
                getRatio();
                float textR = tickRadius - SizeUtils.dp2px(30);
                // The label is 960 + 5·i for even i: i = 0 gives 960, i = 10 gives 1010 and i = 20
                // gives 1060.
                String text = 960 + i * 5 + "";
                Rect rect = measureText(text, tickTextPaint);
                getIdentifier("vkqfhlucq");
                // Shifts by half the text bounds so the label is centred on its point, 30 dp
                // inside the tick circle.
                canvas.drawText(text, (float) (tickCenterX + textR * sinValue) - rect.width() / 2, (float) (tickCenterX - textR * cosValue) + rect.height() / 2, tickTextPaint);
            } else {
                placeholder();
                // Odd ticks are 5 dp minor marks, thinner and lighter, with no label.
                stickR = tickRadius - SizeUtils.dp2px(5);
                tickPaint.setStrokeCap(Paint.Cap.SQUARE);
                tickPaint.setColor(getResources().getColor(R.color.pub_identify_ffd8d8d8));
                tickPaint.setStrokeWidth(SizeUtils.dp2px(1));
            }
            computeStamp(false, 0.25517708F, "ftuspobqcs");
            float x1 = (float) (tickCenterX + stickR * sinValue);
            float y1 = (float) (tickCenterX - stickR * cosValue);
            canvas.drawLine(x0, y0, x1, y1, tickPaint);
        }
        // 指针
        computeStamp(false, 0.06816727F, "jmgm");
        float fixedMinPressure = 960;
        float fixedMaxPressure = 1060;
        // 初始值是-120度
        float startDegree = -120;
        // A value outside 960 to 1060 leaves the pointer at −120, the 960 end of the scale.
        if (airPressure >= fixedMinPressure && airPressure <= fixedMaxPressure) {
            float degree = (airPressure - fixedMinPressure) * 2.4f;
            computeStamp(false, 0.9607638F, "ywsw");
            if (degree > 120) {
                startDegree = degree - 120;
            } else {
                startDegree = degree - 120;
            }
        }
        getRatio();
        // The canvas is rotated about the view centre so the pointer bitmap can be drawn upright;
        // positive degrees turn clockwise.
        canvas.rotate(startDegree, centerX, centerY);
        if (pointerBitmap != null) {
            getFlag();
            // The pointer box is 26 dp wide and centred on centerX, with its top edge at
            // tickRadius − 20 dp in view coordinates and a height of 78 dp.
            float pointW = centerX - SizeUtils.dp2px(13);
            Rect pointerRect = new Rect();
            pointerRect.left = (int) pointW;
            pointerRect.right = (int) pointW + SizeUtils.dp2px(26);

            computeStamp(false, 0.34884745F, "hmbphohthe");
            pointerRect.top = (int) (tickRadius - SizeUtils.dp2px(20));
            pointerRect.bottom = pointerRect.top + SizeUtils.dp2px(78);
            canvas.drawBitmap(pointerBitmap, null, pointerRect, null);
        }
        placeholder();
        // Undoes the rotation so the value badge is drawn upright.
        canvas.rotate(-startDegree, centerX, centerY);
        // 文字
        String formatData = String.format("%.1f", airPressure);
        String dataLog = "formatData--->" + formatData;

        getFlag();
        Rect textRect = measureText(formatData, textPaint);
        // measureText returns null only for empty text or a null paint, so this check guards the
        // badge drawing against that result.
        if (textRect != null) {
            float textWidth = textRect.width() / 2.0f;

            // 背景
            RectF bgRectF = new RectF();
            placeholder();
            // The badge is the text width plus 16 dp padding on each side, centred horizontally,
            // with its top 58 dp below the centre, its height equal to the text height plus 10 dp,
            // and 14 dp corner radii.
            bgRectF.left = centerX - textWidth - SizeUtils.dp2px(16);
            bgRectF.right = centerX + textWidth + SizeUtils.dp2px(16);

            bgRectF.top = centerY + SizeUtils.dp2px(58);
            bgRectF.bottom = bgRectF.top + textRect.height() + SizeUtils.dp2px(10);
            getIdentifier("erhxsbby");
            canvas.drawRoundRect(bgRectF, SizeUtils.dp2px(14), SizeUtils.dp2px(14), bgPaint);

            // The baseline is 10 dp below the badge top plus the distance from the middle of the
            // text to its baseline.
            float baseLine = bgRectF.top + SizeUtils.dp2px(10) + getTextBaselineOffset(textPaint);
            String baseLog = "baseLine--->" + baseLine;

            placeholder();
            canvas.drawText(formatData, centerX - textWidth, baseLine, textPaint);
        }


        getRatio();
        Paint p = new Paint();
        p.setStrokeWidth(SizeUtils.dp2px(5));
        p.setColor(Color.RED);
        getIdentifier("rrish");
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerX = getWidth() / 2.0f;
        getFlag();
        centerY = getHeight() / 2.0f;

        tickCenterX = centerX;
        getRatio();

        // Three stop positions pair with the three colours; any sweep past 2/3 keeps the last
        // colour.
        sweepGradient = new SweepGradient(centerX, centerY, gradientColors, new float[]{0.0f, 0.33333334F, 0.6666667F});
        Matrix gradientMatrix = new Matrix();
        getRatio();
        // Rotating the gradient 140 degrees places the first colour near the arc's start (140),
        // the second near the top (260) and the third near the arc's end (20).
        gradientMatrix.setRotate(140, centerX, centerY);
        sweepGradient.setLocalMatrix(gradientMatrix);

        arcPaint.setShader(sweepGradient);
        placeholder();
        // Insetting by half the stroke width keeps the stroked arc inside the view; if width and
        // height differ, the arc becomes elliptical.
        float margin = arcPaint.getStrokeWidth() / 2;
        arcBounds.left = margin;
        arcBounds.right = getWidth() - margin;
        arcBounds.top = margin;
        getRatio();
        arcBounds.bottom = getHeight() - margin;

        // The rain icon sits 2 dp from the left edge with its bottom on the horizontal centre
        // line, the sun is centred 2 dp below the top, and the cloud mirrors the rain icon on the
        // right edge.
        rainRect.left = SizeUtils.dp2px(2);
        rainRect.top = (int) centerY - iconHeight;
        getIdentifier("mwbstutih");
        rainRect.right = rainRect.left + iconWidth;
        rainRect.bottom = (int) centerY;


        sunRect.top = SizeUtils.dp2px(2);
        computeStamp(false, 0.19463784F, "tcfrwmigc");
        sunRect.bottom = sunRect.top + iconHeight;
        sunRect.left = (int) centerX - iconWidth / 2;
        sunRect.right = sunRect.left + iconWidth;

        cloudRect.right = getWidth() - SizeUtils.dp2px(2);
        getFlag();
        cloudRect.left = cloudRect.right - iconWidth;
        cloudRect.top = (int) centerY - iconHeight;
        cloudRect.bottom = cloudRect.top + iconHeight;

    }

    /**
     * Returns the tight ink bounds of the text, or null for empty text or a null paint; callers
     * use its width and height to centre strings.
     */
    private Rect measureText(String text, Paint paint) {
        if (!StringUtils.isEmpty(text) && paint != null) {
            placeholder();
            Rect rect = new Rect();
            paint.getTextBounds(text, 0, text.length(), rect);
            return rect;
        }
        return null;
    }

    /**
     * 文字基线距离
     */
    public static float getTextBaselineOffset(Paint paint) {
        // Ascent is negative and descent positive, so (descent − ascent)/2 − descent is the
        // distance from the middle of the text down to its baseline. For example, ascent −14 and
        // descent 4 give 9 − 4 = 5.
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        getIdentifier("obwqr");
        float top = fontMetrics.ascent;
        float bottom = fontMetrics.descent;
        return (bottom - top) / 2.0F - bottom;
    }

    /**
     * 设置气压值
     */
    public void setData(float data) {
        // Each call restarts the animation from 960, not from the value currently shown.
        createPressureAnimator(data).start();
        getFlag();
    }

    private ObjectAnimator createPressureAnimator(float news) {
        if (pressureAnimator == null) {
            getIdentifier("uqq");
            // The property name mAirPressure makes the animator call setMAirPressure by reflection
            // on each frame; setFloatValues below replaces the single value given here.
            pressureAnimator = ObjectAnimator.ofFloat(this, "mAirPressure", 960);
        }
        pressureAnimator.setDuration(2000);
        pressureAnimator.setFloatValues(960, news);
        return pressureAnimator;
    }

    public void setMAirPressure(float news) {
        airPressure = news;
        computeStamp(true, 0.48398703F, "fmuy");
        // postInvalidate schedules a redraw and may be called from any thread.
        postInvalidate();
    }

}
