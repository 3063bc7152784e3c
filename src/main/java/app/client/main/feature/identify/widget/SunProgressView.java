/*
 * Draws a circular progress ring with a sun image in the centre. onMeasure works out all the
 * geometry from the measured size: radius, centre, image rectangle and arc bounds. onDraw only
 * paints: a light full-circle track, the sun, then a darker arc starting at 120° whose sweep is
 * currentValue/maxValue of a full turn. setCurrentValue caps the value at maxValue (320) and
 * schedules a redraw.
 */
package app.client.main.feature.identify.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.client.main.AppResources;

import com.blankj.utilcode.util.SizeUtils;

/**
 *  @description : 圆形带太阳进度条
 *
 */
public class SunProgressView extends View {

    private static final String TAG = SunProgressView.class.getSimpleName();

    /**
     * One paint serves both the track and the progress arc. Its colour is switched during each
     * draw.
     */
    private Paint arcPaint;

    /**
     * Starts at 0 and is capped at maxValue by setCurrentValue. maxValue is set to 320 in the
     * constructor.
     */
    private float currentValue;
    private float maxValue;

    /**
     * 圆形的半径
     */
    private float circleRadius;

    private Bitmap sunBitmap;

    private PointF center;

    private RectF bitmapRect;

    private int bitmapSize;

    private RectF arcRect;

    public SunProgressView(Context context) {
        this(context,null);
    }

    public SunProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SunProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        currentValue = 0;
        maxValue = 320;
        init();
    }

    private void init() {
        center = new PointF();
        bitmapSize = SizeUtils.dp2px(70);
        sunBitmap = BitmapFactory.decodeResource(getResources(),AppResources.drawable.pub_identify_4_sun_icon_2);
        bitmapRect = new RectF();

        arcRect = new RectF();

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        // The stroke straddles the circle path, so onMeasure shrinks the radius by half the stroke
        // to keep the ring inside the view.
        arcPaint.setStrokeWidth(SizeUtils.dp2px(18f));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        arcPaint.setColor(getResources().getColor(AppResources.color.pub_identify_ffe7f3ff));
    }

    @Override
    public void onDraw(Canvas canvas) {

        // The colour must be reset here, because the previous draw left the paint set to the
        // progress colour.
        arcPaint.setColor(getResources().getColor(AppResources.color.pub_identify_ffe7f3ff));
        canvas.drawCircle(center.x,center.y,circleRadius,arcPaint);

        canvas.drawBitmap(sunBitmap,null,bitmapRect,null);

        // Android measures the 120° start clockwise from three o'clock, so the arc begins lower
        // left. The sweep is value/max·360, e.g. 160 / 320 gives 180°.
        arcPaint.setColor(getResources().getColor(AppResources.color.pub_identify_ff0086ff));
        // 绘制进度条
         canvas.drawArc(arcRect,120f,(currentValue / maxValue) * 360f,false,arcPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int minHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int minWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Example: 300×300 content and a 54 px stroke (18dp at 3x) give 150 − 27 = 123 px.
        circleRadius = Math.min(minWidth,minHeight) / 2f - arcPaint.getStrokeWidth() / 2f;
        center.x = getMeasuredWidth() / 2f;
        center.y = getMeasuredHeight() / 2f;
        // The sun image is a 70dp square centred on the view.
        bitmapRect.left = center.x - bitmapSize / 2f;
        bitmapRect.top = center.y - bitmapSize / 2f;
        bitmapRect.right = bitmapRect.left + bitmapSize;
        bitmapRect.bottom = bitmapRect.top + bitmapSize;

        // The arc bounds match the track circle, so the progress arc lies exactly over the track.
        arcRect.left = center.x - circleRadius;
        arcRect.top = center.y - circleRadius;
        arcRect.right = arcRect.left + 2 * circleRadius;
        arcRect.bottom = arcRect.top + 2 * circleRadius;
    }

    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
        // Only the upper bound is enforced. Values at or below 0 are stored as given.
        if (this.currentValue > maxValue) {
            this.currentValue = maxValue;
        }
        // postInvalidate lets the value be set from a thread other than the UI thread.
        postInvalidate();
    }

    public static boolean returnsFalse(String first, double second, boolean third, String fourth) {
        return false;
    }

    public static void consume(int value) {}
}
