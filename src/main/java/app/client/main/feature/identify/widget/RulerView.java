/*
 * Draws a horizontal ruler in real millimetres with a draggable slider. onSizeChanged takes the
 * width inside the padding and uses the screen's horizontal DPI to work out how many millimetres
 * it spans and how many pixels make one millimetre. onDraw uses those values to draw a tick per
 * millimetre, the indicator line and the slider at currentValue. It also records the slider's
 * touch column. onTouchEvent accepts a press only inside that column. Later moves inside the
 * content area update currentValue, report the millimetre value to the ResultListener and redraw.
 * The scale values must be set by onSizeChanged before drawing or touch handling gives real
 * positions.
 */
package app.client.main.feature.identify.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.client.main.AppResources;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import listener.ResultListener;

/**
 *  @description : 刻度尺
 *
 */
public class RulerView extends View {

    private static final String TAG = RulerView.class.getSimpleName();
    /**
     * 控件宽度(不包括paddingLeft and paddingRight)
     */
    private int realWidth;
    /**
     * 控件真实高度
     */
    private int realHeight;
    /**
     * 刻度单位
     */
    private float tickGap;

    /**
     * short Tick Length
     */
    private int shortTickLength;

    /**
     * mediumTick Length
     */
    private int mediumTickLength;
    /**
     * large tick length
     */
    private int largeTickLength;

    /**
     * 当前值
     */
    private float currentValue;
    /**
     * 总计宽度毫米
     */
    private float totalWidthMm;
    /**
     * 滑块宽度
     */
    private int indicatorWidth;
    /**
     * indicator的高度
     */
    private int indicatorHeight;

    /**
     * tickPaint draws the tick lines. textPaint draws the labels and also measures them.
     * indicatorPaint draws the vertical indicator line.
     */
    private Paint tickPaint;
    private Paint textPaint;
    private Paint indicatorPaint;
    /**
     * The slider image, scaled into indicatorRect.
     */
    private Bitmap indicatorBitmap;

    /**
     * Receives the dragged position in millimetres. When it is null, drags update the view only.
     */
    private ResultListener resultListener;

    /**
     * indicatorRect is rebuilt from currentValue on each draw. touchRect copies its left and right
     * edges and runs down to the view bottom.
     */
    private RectF indicatorRect = new RectF();
    private RectF touchRect;
    public RulerView(Context context) {
        this(context,null);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // touchRect's top is never changed from 0, so the press area is a full-height column under
        // the slider.
        touchRect = new RectF();
        init(context);
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setStrokeWidth(SizeUtils.dp2px(1));
        tickPaint.setColor(getResources().getColor(AppResources.color.pub_identify_ff000000));


        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(SizeUtils.sp2px(12));
        textPaint.setColor(getResources().getColor(AppResources.color.pub_identify_ff000000));

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStrokeWidth(SizeUtils.dp2px(2));
        indicatorPaint.setColor(getResources().getColor(AppResources.color.pub_identify_ff3c9ffc));

    }

    /**
     * Null or empty text gives an all-zero rect, so width and height are 0.
     */
    private Rect measureText(String text) {
        Rect rect = new Rect();
        if (!StringUtils.isEmpty(text)) {
            textPaint.getTextBounds(text,0,text.length(),rect);
        }
        return rect;
    }

    /**
     * (bottom − top)/2 − bottom is the distance from the middle of the font box to the baseline.
     * Adding half the glyph height shifts the baseline down. Example: top −14, bottom 4, glyph
     * height 10 gives 9 − 4 + 5 = 10.
     */
    private  int getTextVerticalOffset(Rect textRect) {
        if (textRect != null) {
            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            int dy = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
            return dy + textRect.height() / 2;
        }
        return 0;
    }

    private void init(Context context) {
        // Tick lengths: short (14dp) for every millimetre, medium (22dp) every 5 and large (29dp)
        // every 10.
        shortTickLength = SizeUtils.dp2px(14);
        largeTickLength = SizeUtils.dp2px(29);
        mediumTickLength = SizeUtils.dp2px(22);

        indicatorWidth = indicatorHeight = SizeUtils.dp2px(35);
        indicatorBitmap = ImageUtils.getBitmap(AppResources.drawable.pub_identify_4_slide_icon);

        initPaints();
    }

    /**
     * 计算标尺
     */
    private void calculateScale() {
        // Pixels divided by DPI gives inches, and ×25.4 gives millimetres. Example: 1000 px at 400
        // dpi is 2.5 in, which is 63.5 mm.
        totalWidthMm = realWidth / ScreenUtils.getScreenXDpi() * 25.4f;

        // The width cancels out, leaving DPI/25.4 pixels per millimetre: 1000 / 63.5 ≈ 15.75 px.
        tickGap = (float)realWidth * 1.0f / totalWidthMm;

    }

    /**
     * x is measured from the content's left edge and converted with the same formula as
     * calculateScale. Example: 157.5 px at 400 dpi is 10 mm.
     */
    private float notifyValueChanged(float x) {
        float value = x / ScreenUtils.getScreenXDpi() * 25.4f;
        if (resultListener != null) {
            resultListener.onResult(value);
        }
        return value;
    }

    private void updateTouchRect() {
        touchRect.left = indicatorRect.left;
        touchRect.right = indicatorRect.right;
        touchRect.bottom = getHeight();
    }

    /**
     * 检测触摸点
     */
    private boolean isPointInRect(float x,float y,RectF rect) {
        // The bounds are inclusive on all four sides, and a null rect never matches.
        if (rect != null) {
            if (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void onDraw(Canvas canvas) {
        float length;
        // i counts millimetres from 0 up to the whole part of totalWidthMm. Each tick sits at
        // i·tickGap plus the left padding.
        for (int i = 0; i <= totalWidthMm; i++) {
            // Multiples of 10 get a large tick and a label i/10, so i = 30 is labelled "3". Other
            // multiples of 5 get a medium tick, and the rest get a short tick.
            if ((i % 5) == 0) {
                length = mediumTickLength;
                if ((i % 10) == 0) {
                    length = largeTickLength;
                    int n = i / 10;
                    // 绘制刻度值
                    String text = n + "";

                    Rect textRect = measureText(text);
                    // Subtracting half the measured label width centres the label on its tick.
                    float startX = (float)i * tickGap + getPaddingLeft() - ((float)textRect.width() / 2.0f);

                    int dy = getTextVerticalOffset(textRect);
                    // The baseline is 10dp below the large tick, pushed down by the offset from
                    // getTextVerticalOffset.
                    canvas.drawText(n + "", startX, largeTickLength + SizeUtils.dp2px(10) + dy, textPaint);
                }
                canvas.drawLine(i * tickGap + getPaddingLeft(),0,i * tickGap + getPaddingLeft(),length,tickPaint);
            } else {
                canvas.drawLine(i * tickGap + getPaddingLeft(),0,i * tickGap + getPaddingLeft(),shortTickLength,tickPaint);
            }
        }

        // 画分割线
        float x = currentValue * tickGap + getPaddingLeft();

        // Uses the same mapping as the ticks, so currentValue 10 lands on the tick labelled 1.
        canvas.drawLine(x,0,x,getHeight() - getPaddingTop() - getPaddingBottom(),indicatorPaint);

        // 画游标
        float left = x - indicatorWidth / 2.0f;
        // The slider is centred horizontally on the indicator line and vertically on the height
        // left after padding.
        float top = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2.0f - (indicatorHeight) / 2.0f;
        if (indicatorRect == null) {
            indicatorRect = new RectF();
        }

        indicatorRect.left = left;
        indicatorRect.top = top;
        indicatorRect.right = indicatorRect.left + indicatorWidth;
        indicatorRect.bottom = indicatorRect.top + indicatorHeight;

        // The touch column is refreshed right after this draw, so it always matches the slider as
        // last drawn.
        canvas.drawBitmap(indicatorBitmap,null,indicatorRect,null);
        // 更新touch区域
        updateTouchRect();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Width and height inside the padding. Only the width feeds the scale.
        realWidth = w - (getPaddingLeft() + getPaddingRight());
        realHeight = h - (getPaddingTop() + getPaddingBottom());
        // The scale is recomputed on every size change, so ticks and touches always use the
        // current width.
        calculateScale();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moves outside the content area are ignored, and currentValue keeps its last
                // value. Inside it, the pixel offset divided by tickGap gives millimetres, e.g.
                // 157.5 / 15.75 = 10.
                if (event.getX() >= getPaddingLeft() && event.getX() <= (getWidth() - getPaddingRight())) {
                    currentValue = (event.getX() - getPaddingLeft()) / tickGap;
                    notifyValueChanged(event.getX() - getPaddingLeft());
                    // The redraw moves the slider and, with it, the touch column.
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Returning true claims the gesture, so the MOVE events that follow are delivered
                // here. Presses elsewhere fall through to View's default handling.
                if (isPointInRect(event.getX(),event.getY(),touchRect)) {
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    public static boolean alwaysTrue() {
        return true;
    }

    public static boolean alwaysFalse(long first, double second, float third, long fourth) {
        return false;
    }
}
