/*
 * Draws a half-circle protractor pivoting on the bottom-centre of the view, with a tick for every
 * degree from 0 to 180, labels every ten degrees, and a pointer with a knob icon at the current
 * angle. Construction loads sizes, the knob bitmap and paints. onSizeChanged derives the ring
 * radius from the width, and onDraw paints everything from the angle field. Dragging recomputes
 * that angle from the touch point, clamps it to 0..180, reports it to the listener and requests a
 * redraw.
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

import app.tools.identify.R;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import listener.ResultListener;

public class AngleDialView extends View {
    private static final String TAG = AngleDialView.class.getSimpleName();
    private Paint tickPaint;
    private Paint textPaint;
    private Paint pointerPaint;
    private Paint ringPaint;
    /**
     * Pointer angle in degrees: 0 points left along the baseline, 90 straight up and 180 right. It
     * starts at 90, and onTouchEvent keeps it within 0..180.
     */
    private float angle;

    private int minorTickLength; // 小刻度线长度
    private int majorTickLength; // 主刻度线长度

    private Bitmap knobIcon;
    private int iconWidth;
    private int iconHeight;
    private RectF iconRect;
    /**
     * Outer ring radius, set only in onSizeChanged, so it is zero until the first layout.
     */
    private float dialRadius;

    private ResultListener listener;

    public AngleDialView(Context context) {
        this(context, null);
    }

    public AngleDialView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AngleDialView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        angle = 90;
        iconRect = new RectF();
        // initSizes ends by creating the paints, so onSizeChanged and onDraw, which read tickPaint
        // and ringPaint, find them already built.
        initSizes();
    }

    /**
     * Gets the pixel bounds from textPaint; an empty string yields an empty Rect, so callers can
     * still read width and height.
     */
    private Rect measureText(String text) {
        Rect rect = new Rect();
        if (!StringUtils.isEmpty(text)) {
            textPaint.getTextBounds(text, 0, text.length(), rect);
        }
        return rect;
    }

    private void initPaints() {
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(SizeUtils.dp2px(1));
        ringPaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));

        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setStrokeWidth(SizeUtils.dp2px(1));
        tickPaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(SizeUtils.sp2px(14));
        textPaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));

        pointerPaint = new Paint();
        pointerPaint.setAntiAlias(true);
        pointerPaint.setColor(getResources().getColor(R.color.pub_identify_ff3c9ffc));
        pointerPaint.setStrokeWidth(SizeUtils.dp2px(2));
    }

    private void initSizes() {
        // 初始化刻度尺大小
        majorTickLength = SizeUtils.dp2px(16); // 主刻度线长度
        minorTickLength = SizeUtils.dp2px(5); // 小刻度线长度

        knobIcon = ImageUtils.getBitmap(R.drawable.pub_identify_4_slide_icon);
        iconWidth = iconHeight = SizeUtils.dp2px(35);
        initPaints();
    }

    /**
     * Returns the amount to add to a top position to get the baseline that puts the text's top
     * near that position. Example: metrics top -40 and bottom 10 with a rect height of 20 give 25
     * - 10 + 10 = 25. A null rect gives 0.
     */
    private int baselineOffset(Rect rect) {
        int baselineOffset = 0;
        if (null != rect) {
            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            baselineOffset = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
            baselineOffset += (rect.height() / 2);
        }
        return baselineOffset;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The ring and the ticks pivot on (width/2, height), so only the upper half of each circle
        // is visible.
        canvas.drawCircle(getWidth() / 2f, getHeight(), dialRadius, ringPaint);

        // The faint inner circle sits just inside the major ticks, at the major tick length plus a
        // 4dp gap.
        float innerCircleRadius = dialRadius - (majorTickLength + SizeUtils.dp2px(4));
        ringPaint.setColor(getResources().getColor(R.color.pub_identify_alpha_30_ffffff));
        canvas.drawCircle(getWidth() / 2f, getHeight(), innerCircleRadius, ringPaint);

        // ringPaint is shared, so its colour is restored here; the next frame draws the outer ring
        // with it before anything else.
        ringPaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));

        tickPaint.setStrokeWidth(SizeUtils.dp2px(1));
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), tickPaint);

        // Starting at -90 makes the tick drawn at top-centre land on the left end of the baseline,
        // which is 0 degrees.
        canvas.rotate(-90, getWidth() / 2f, getHeight());
        // The 181 passes draw 0 through 180 inclusive. The canvas turns one degree after every
        // pass but the last, leaving a net turn of +90.
        for (int i = 0; i < 181; i++) {
            if (i % 10 == 0) { // 每10度画一个主刻度线
                tickPaint.setStrokeWidth(SizeUtils.dp2px(2));
                // Ticks start one ring stroke below the top edge and point toward the pivot, so
                // their distance from the pivot comes from the view height rather than dialRadius.
                canvas.drawLine(getWidth() / 2f, ringPaint.getStrokeWidth(), getWidth() / 2f, ringPaint.getStrokeWidth() + majorTickLength, tickPaint);
                // 0 and 180 get no label; for example, i = 30 draws "30" centred under its tick.
                if (i != 0 && i != 180) {
                    String financeNum = i + "";
                    Rect textRect = measureText(financeNum);
                    int textValWidth = textRect.width();
                    int baselineOffsetTop = baselineOffset(textRect);
                    // 向下移动5.8dp
                    float textWidth = getWidth() / 2f - textValWidth / 2f;
                    // The label's top sits 5.8dp past the inner end of the major tick, and
                    // baselineOffset converts that top into the baseline that drawText needs.
                    float textHeight = ringPaint.getStrokeWidth() + majorTickLength + SizeUtils.dp2px(5.8f) + baselineOffsetTop;
                    canvas.drawText(financeNum, textWidth, textHeight, textPaint);
                }
            } else {
                tickPaint.setStrokeWidth(SizeUtils.dp2px(1));
                canvas.drawLine(getWidth() / 2f, ringPaint.getStrokeWidth(), getWidth() / 2f, ringPaint.getStrokeWidth() + minorTickLength, tickPaint);
            }
            if (i != 180) {
                canvas.rotate(1, getWidth() / 2f, getHeight());
            }
        }

        // Undoes the net +90 left by the tick loop, returning the canvas to the unrotated frame.
        canvas.rotate(-90, getWidth() / 2f, getHeight());

        // Rotating by angle - 90 lines the vertical pointer up with the ticks: 0 points left, 90
        // up and 180 right.
        canvas.rotate(-90 + angle, getWidth() / 2f, getHeight());
        canvas.drawLine(getWidth() / 2f, ringPaint.getStrokeWidth(), getWidth() / 2f, getHeight(), pointerPaint);

        float centerX = getWidth() / 2f;
        // The knob is placed in the rotated frame just above the pointer's midpoint, so it turns
        // with the pointer.
        iconRect.top = getHeight() / 2f - iconHeight;
        iconRect.left = centerX - iconWidth / 2f;
        iconRect.right = iconRect.left + iconWidth;
        iconRect.bottom = iconRect.top + iconHeight;
        canvas.drawBitmap(knobIcon, null, iconRect, null);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 初始半径
        dialRadius = w / 2f - tickPaint.getStrokeWidth() / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The gesture is claimed only for a press inside the view, so the later MOVE
                // events arrive; a press outside falls through to the default handling.
                if (event.getX() < 0 || event.getX() > getWidth() || event.getY() < 0 || event.getY() > getHeight()) {
                    break;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Both branches measure from the pivot. On the right half, atan2 gives 0 at the
                // right edge and 90 straight up, and 180 minus that maps it to 180..90. For
                // example, a touch 100px right of and 100px above the pivot gives 45, so the angle
                // is 135.
                if (event.getX() > getWidth() / 2.0f) {
                    // 第一象限
                    float tempX = event.getX() - getWidth() / 2f;
                    float tempY = event.getY();
                    double angel = Math.atan2(getHeight() - tempY, tempX);
                    String angelText = "angel-->" + angel;
                    angle = 90 - (float) Math.toDegrees(angel) + 90;
                } else {
                    // 第二象限
                    float tempX = getWidth() / 2.0f - event.getX();
                    float tempY = event.getY();
                    tempY = getHeight() - tempY;
                    // On the left half, atan2 on the mirrored x gives the angle directly: 0 at the
                    // left edge and 90 straight up.
                    angle = (float) Math.toDegrees(Math.atan2(tempY, tempX));
                }
                // Touches below the baseline give a negative atan2, which pushes the right-half
                // result above 180. Both ends are clamped.
                if (angle < 0) {
                    angle = 0;
                } else if (angle > 180) {
                    angle = 180;
                }
                String currentAngelText = "currentAngel--->" + angle;
                // The listener receives every clamped value during the drag, before the redraw is
                // posted.
                if (listener != null) {
                    listener.onResult(angle);
                }
                postInvalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one, and null stops the
     * reports.
     */
    public void setResultListener(ResultListener resultListener) {
        listener = resultListener;
    }
}
