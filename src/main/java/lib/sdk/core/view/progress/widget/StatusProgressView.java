/*
 * Draws a round status indicator whose look follows a Status value; setStatus and its two
 * shortcuts change that value and redraw. While loading, onDraw draws a 270-degree white arc,
 * advances its start by 10 degrees and schedules the next frame, so the arc keeps turning until
 * another status is set. The two finished states draw a still green or red ring with a tick or a
 * cross.
 */
package lib.sdk.core.view.progress.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress indicator with a state: a turning arc while loading, a tick after showSuccess,
 * a cross after showFailure.
 */
public class StatusProgressView extends View {

    public enum Status {
        Loading, LoadSuccess, LoadFail
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private Status status = Status.Loading;
    private float startAngle;

    public StatusProgressView(Context context) {
        this(context, null);
    }

    public StatusProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 4 dp converted to pixels, for example 12 px at density 3.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        invalidate();
    }

    public void showSuccess() {
        setStatus(Status.LoadSuccess);
    }

    public void showFailure() {
        setStatus(Status.LoadFail);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so that the stroke's outer edge stays inside the
        // padding.
        float half = paint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        float w = bounds.width(), h = bounds.height(), l = bounds.left, t = bounds.top;
        switch (status) {
            case LoadSuccess:
                paint.setColor(Color.parseColor("#4CAF50"));
                canvas.drawOval(bounds, paint);
                // The tick and cross points are fractions of the inner box, so they scale with the
                // view's size.
                canvas.drawLine(l + w * 0.27f, t + h * 0.52f, l + w * 0.44f, t + h * 0.68f, paint);
                canvas.drawLine(l + w * 0.44f, t + h * 0.68f, l + w * 0.74f, t + h * 0.36f, paint);
                break;
            case LoadFail:
                paint.setColor(Color.parseColor("#F44336"));
                canvas.drawOval(bounds, paint);
                canvas.drawLine(l + w * 0.33f, t + h * 0.33f, l + w * 0.67f, t + h * 0.67f, paint);
                canvas.drawLine(l + w * 0.67f, t + h * 0.33f, l + w * 0.33f, t + h * 0.67f, paint);
                break;
            default:
                paint.setColor(Color.WHITE);
                canvas.drawArc(bounds, startAngle, 270, false, paint);
                // Each frame turns the arc 10 degrees, and the modulo keeps startAngle between 0
                // and 350.
                startAngle = (startAngle + 10) % 360;
                // Only the loading branch asks for another frame, so moving to a finished status
                // ends the animation loop.
                postInvalidateOnAnimation();
                break;
        }
    }
}
