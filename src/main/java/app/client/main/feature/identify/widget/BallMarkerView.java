/*
 * Draws a fixed marker that ignores padding: a horizontal line at 30% of the measured height
 * across the full width, a vertical line down the horizontal centre, and a ball bitmap pinned to
 * the bottom centre. The constructors all run init once, which loads the bitmap and sets up the
 * line paint. onDraw rebuilds the ball rectangle from the measured size on every pass, so the
 * marker follows layout changes.
 */
package app.client.main.feature.identify.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.client.main.AppResources;

import com.blankj.utilcode.util.SizeUtils;

/**
 *  @description : 游标
 *
 */
public class BallMarkerView extends View {

    /**
     * Decoded once in init and scaled into markerRect on every draw.
     */
    private Bitmap ballBitmap;

    /**
     * Kept as a field and refilled in onDraw, so drawing does not allocate.
     */
    private RectF markerRect;

    /**
     * iconSize
     */
    private int ballSize;

    private Paint linePaint;

    public BallMarkerView(Context context) {
        this(context,null);
    }

    public BallMarkerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BallMarkerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The ball is a 36dp square. Its size also sets where the vertical line stops, so the line
        // meets the top of the ball.
        ballSize = SizeUtils.dp2px(36);
        ballBitmap = BitmapFactory.decodeResource(getResources(), AppResources.drawable.pub_identify_4_blue_ball_icon);
        markerRect = new RectF();

        linePaint = new Paint();
        // The 2dp stroke width gives the thickness of both lines.
        linePaint.setStrokeWidth(SizeUtils.dp2px(2f));
        linePaint.setAntiAlias(true);
        linePaint.setColor(getResources().getColor(AppResources.color.pub_identify_ffd8d8d8));
        linePaint.setStyle(Paint.Style.FILL);
    }
    @Override
    public void onDraw(Canvas canvas) {
        // 画线
        float h = 0.3f * getMeasuredHeight();

        // The line sits at 30% of the height, e.g. a height of 200 px puts it at y = 60.
        canvas.drawLine(0,h,getMeasuredWidth(),0.3f * getMeasuredHeight(),linePaint);
        canvas.drawLine(getMeasuredWidth() / 2f,0,getMeasuredWidth() / 2f,getMeasuredHeight() - ballSize,linePaint);

        // With width 300 px and ballSize 108 px (36dp at 3x density): left = 150 − 54 = 96, right
        // = 204, top = height − 108, bottom = height.
        markerRect.left = getMeasuredWidth() / 2f - ballSize / 2f;
        markerRect.top = getMeasuredHeight() - ballSize;
        markerRect.right = markerRect.left + ballSize;
        markerRect.bottom = getMeasuredHeight();

        // A null source rectangle draws the whole bitmap, scaled to fit markerRect.
        canvas.drawBitmap(ballBitmap,null,markerRect,null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static String fixedLabel(double first, float second, float third, long fourth) {
        return "kiefqbko";
    }

}
