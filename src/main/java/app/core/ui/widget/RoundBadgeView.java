/*
 * Paints a white badge shape behind its children: a stroked circle centered at the top and a white
 * rectangle below it. The rectangle's top edge is stroked except where the circle rises. onMeasure
 * caches the size that onDraw uses, so drawing relies on a measure pass having run first.
 */
package app.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads2.DisplayUtils;

import app.build.StringDecoder;

public class RoundBadgeView extends ConstraintLayout {

    private final Paint fillPaint;
    private final Paint strokePaint;
    private final int radius;
    private final int topOffset;
    private int measuredWidth;
    private int measuredHeight;
    private final int strokeWidth;

    public RoundBadgeView(Context context) {
        this(context, null);
    }

    public RoundBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RoundBadgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Stored as an int for the line offset in onDraw; if dpToPx gives 0, Paint draws a
        // one-pixel hairline.
        strokeWidth = DisplayUtils.dpToPx(context, 0.5f);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));

        int offset = DisplayUtils.dpToPx(context, 5);
        int imageWidth = DisplayUtils.dpToPx(context, 42);
        // The circle's center sits at y = radius, so its top touches the view's top; e.g. dpToPx
        // results of 42 and 5 give 21 + 5 = 26.
        radius = (imageWidth / 2) + offset;

        topOffset = DisplayUtils.dpToPx(context, 23);
        // ViewGroups skip onDraw by default, so without this nothing would be painted.
        setWillNotDraw(false);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float x = measuredWidth / 2f;
        // 小圆
        canvas.drawCircle(x, radius, radius, fillPaint);
        canvas.drawCircle(x, radius, radius, strokePaint);

        // 下方矩形
        canvas.drawRect(0, topOffset, measuredWidth, measuredHeight, fillPaint);
        // A half-stroke offset keeps the line inside the rectangle; the two segments stop at x ±
        // radius and leave a gap under the circle.
        float yLine = topOffset + strokeWidth / 2f;
        canvas.drawLine(0, yLine, x - radius, yLine, strokePaint);
        canvas.drawLine(x + radius, yLine, measuredWidth, yLine, strokePaint);
    }
}
