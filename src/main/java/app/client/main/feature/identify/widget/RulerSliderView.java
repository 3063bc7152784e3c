/*
 * Draws a vertical ruler along the right edge of the view, with one tick per unit from
 * FormatUtils.pxToUnits and two draggable sliders. Their distance apart, in those units, is
 * reported to a listener. onMeasure fixes the unit count and the pixel gap, and resets the sliders
 * when the count changes. onDraw rotates the canvas so the ruler's axis runs down the view. Touch
 * events pick a slider near the press and move it with the finger, and updateLength recomputes and
 * reports the length after each measure and each move.
 */
package app.client.main.feature.identify.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.tools.identify.R;

import com.blankj.utilcode.util.SizeUtils;

import app.camera.image.FormatUtils;

import listener.ResultListener;

public class RulerSliderView extends View {
    private static final String TAG = RulerSliderView.class.getSimpleName();
    private Bitmap slideIcon;
    private ResultListener listener;
    private Paint indicatorPaint;
    private RectF sliderRect;
    /**
     * 刻度间隔
     */
    private float gap;
    private Paint scalePaint;
    private Paint textPaint;
    // 总刻度数
    private int totalScales;

    /**
     * Slider positions are in ruler units counted from the top padding, not in pixels, and either
     * slider may lie above the other.
     */
    private float upperPosition;
    private float lowerPosition;
    /**
     * One flag is set on ACTION_DOWN when a press lands near a slider; both are cleared on UP or
     * CANCEL, and at most one is set per gesture.
     */
    private boolean draggingUpper;
    private boolean draggingLower;

    private int minorTickLength; // 小刻度线长度
    private int majorTickLength; // 主刻度线长度
    private int mediumTickLength; // 中刻度线长度

    /**
     * The absolute distance between the sliders in ruler units; for example, 25 and 80 give 55.
     */
    private float currentLength;
    private int iconSize;

    public RulerSliderView(Context context) {
        this(context, null);
    }

    public RulerSliderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerSliderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These are placeholders until onMeasure computes a non-zero unit count and replaces them.
        upperPosition = 50;
        lowerPosition = 100;
        draggingUpper = false;
        draggingLower = false;

        init();
    }

    private void drawSlider(Canvas canvas, float position) {
        if (canvas == null) {
            return;
        }
        // Uses the same mapping as the ticks, paddingTop + gap * position, so a slider at 30 lines
        // up with the tick labelled 3.
        float left = getPaddingTop() + gap * position;
        // In the rotated frame, y runs right to left across the view, so this line spans the
        // padded width.
        canvas.drawLine(left, 0, left, (getWidth() - getPaddingLeft() - getPaddingRight()) * 1.0f, indicatorPaint);

        sliderRect.left = left - iconSize / 2f;
        // The icon is centred across the view's width, at the slider's position along the ruler.
        sliderRect.top = getMeasuredWidth() / 2f - iconSize / 2f;
        sliderRect.right = sliderRect.left + iconSize;
        sliderRect.bottom = sliderRect.top + iconSize;

        canvas.drawBitmap(slideIcon, null, sliderRect, null);
    }

    private void init() {
        // This runs before any listener can be set, so it only sets currentLength to 50 from the
        // placeholder positions.
        updateLength();

        slideIcon = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_slide_icon_2);
        iconSize = SizeUtils.dp2px(35);
        sliderRect = new RectF();
        // 初始化刻度尺大小
        minorTickLength = SizeUtils.dp2px(14); // 小刻度线长度
        majorTickLength = SizeUtils.dp2px(29); // 主刻度线长度
        mediumTickLength = SizeUtils.dp2px(22); // 中刻度线长度
        initPaints();
    }

    private void initPaints() {
        scalePaint = new Paint();
        scalePaint.setAntiAlias(true);
        scalePaint.setStrokeWidth(SizeUtils.dp2px(1));
        scalePaint.setColor(getResources().getColor(R.color.pub_identify_ff000000));

        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.pub_identify_ff000000));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(SizeUtils.sp2px(12));

        indicatorPaint = new Paint();
        indicatorPaint.setColor(getResources().getColor(R.color.pub_identify_ff3c9ffc));
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStrokeWidth(SizeUtils.dp2px(2));
    }

    private void updateLength() {
        // abs keeps the length positive when the sliders cross. With no listener, the value is
        // only stored.
        currentLength = Math.abs(upperPosition - lowerPosition);
        if (listener != null) {
            listener.onResult(currentLength);
        }
    }

    public float getCurrentLength() {
        return currentLength;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // Translating by the width and then rotating 90 degrees turns drawing x into screen y
        // going down, and drawing y into a leftward run from the right edge, so ticks grow in from
        // that edge.
        canvas.translate(getMeasuredWidth(), 0);
        canvas.rotate(90);
        // 绘制刻度线
        for (int i = 0; i <= totalScales; i++) {
            int lineLength;
            if (i % 5 == 0) { // 每5个刻度画一个长刻度线
                lineLength = mediumTickLength;
                if (i % 10 == 0) { // 每10个刻度画一个主刻度线
                    lineLength = majorTickLength;
                    String financeNum = (i / 10) + "";
                    Rect textRect = FormatUtils.measureText(financeNum, textPaint);
                    float textX = getPaddingTop() + gap * i - textRect.width() / 2f;
                    // 向下移动10dp
                    int downCount = FormatUtils.baselineOffset(textRect, textPaint);
                    // The label sits 10dp beyond the end of the major tick, and baselineOffset
                    // turns that position into the baseline that drawText uses.
                    float textY = majorTickLength + SizeUtils.dp2px(10) + downCount;
                    canvas.drawText(financeNum, textX, textY, textPaint);
                }
                canvas.drawLine(getPaddingTop() + gap * i, 0, getPaddingTop() + gap * i, lineLength, scalePaint);
            } else {
                canvas.drawLine(getPaddingTop() + gap * i, 0, getPaddingTop() + gap * i, minorTickLength, scalePaint);
            }
        }
        // Sliders are drawn after the ticks so they sit on top, and before restore so they use the
        // rotated frame.
        drawSlider(canvas, upperPosition);
        drawSlider(canvas, lowerPosition);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        String measureHeightText = "measureHeight--->" + measureHeight;
        // Truncating to int drops any partial unit, so gap is slightly larger than the exact
        // pixels per unit and the last tick reaches the bottom padding. For example, 600px mapping
        // to 100 units gives 6px per tick.
        int totalWidthMM = (int) FormatUtils.pxToUnits(measureHeight);
        String totalWidthMMText = "totalWidthMM--->" + totalWidthMM;
        int previousScales = totalScales;
        totalScales = totalWidthMM;
        gap = measureHeight * 1.0f / totalScales;
        String gapText = "gap--->" + gap;

        // 初始化滑块位置
        if (totalScales != previousScales) {
            // The sliders reset to 25% and 80% only when the unit count changes, so remeasuring at
            // the same size keeps the user's positions. For example, 100 units gives 25 and 80.
            upperPosition = totalScales * 0.25f;
            lowerPosition = totalScales * 0.8f;
        }
        // This runs on every measure, so the listener hears the length even when nothing moved.
        updateLength();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchPointY = event.getY();
        String touchPointYText = "touchPointY--->" + touchPointY;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The press is converted from pixels below the top padding into ruler units, so it
                // can be compared with the slider positions.
                float touchX = FormatUtils.pxToUnits(touchPointY - getPaddingTop());

                // 判断触摸点更靠近哪个滑块
                if (Math.abs(touchX - upperPosition) > Math.abs(touchX - lowerPosition)) {
                    // Only the nearer slider is checked, and ties go to the upper one. It is
                    // grabbed only if the press lies strictly within 5 units of it; for example,
                    // sliders at 25 and 80 with a press at 78 grab the lower one.
                    if (touchX > lowerPosition - 5 && touchX < lowerPosition + 5) {
                        draggingLower = true; // 拖动下滑块
                    }

                } else {
                    if (touchX > upperPosition - 5 && touchX < upperPosition + 5) {
                        draggingUpper = true; // 拖动上滑块
                    }
                }

                // Returning true only when a slider was grabbed makes this view receive the rest
                // of the gesture; otherwise the default handling decides.
                if (draggingUpper || draggingLower) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves outside the padded content area are ignored, and the slider stays at its
                // last position.
                if (touchPointY - getPaddingTop() < 0 || touchPointY - getPaddingTop() > getHeight() - getPaddingTop() - getPaddingBottom()) {
                    return false;
                }
                float currentX = FormatUtils.pxToUnits(touchPointY - getPaddingTop());
                // A slider may pass the other one, since no order is enforced between them.
                if (draggingUpper) {
                    upperPosition = currentX;
                } else if (draggingLower) {
                    lowerPosition = currentX;
                }
                // The length is recomputed and reported on every move inside the area, even when
                // no slider is being dragged.
                updateLength();
                postInvalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both flags are cleared so the next press chooses a slider afresh.
                draggingUpper = false;
                draggingLower = false;
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setResultListener(ResultListener resultListener) {
        listener = resultListener;
    }
}
