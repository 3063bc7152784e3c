/*
 * Draws a target made of a translucent filled circle, an outline, and a smaller inner circle, with
 * a ball icon placed at an offset from the center. onMeasure fits the circle into the padded area,
 * and setXY moves the ball and schedules a redraw. The getters expose the measured radii to
 * callers.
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

import app.core.identify.AppResources;

import com.blankj.utilcode.util.SizeUtils;

public class BallIndicatorView extends View {
    private static final String TAG = BallIndicatorView.class.getSimpleName();
    /**
     * Radius of the inner circle, 26% of the outer radius, so it is only valid after measuring.
     */
    private float indicatorCircleRadius;
    private Paint paint;
    private int iconSize;
    private Bitmap ballIcon;
    private PointF center;
    private float radius;
    /**
     * Ball position relative to the view's center, in pixels, as given to setXY.
     */
    private float offsetY;
    private float offsetX;
    private RectF bounds;

    public BallIndicatorView(Context context) {
        this(context, null);
        markStep(79981198, 0.3490118669677478, -109220572);
    }

    /**
     * Only the three-argument constructor calls this, but the other two chain to it, so every
     * instance has its paint, icon and bounds.
     */
    private void initViews() {
        center = new PointF();
        placeholderText(1850665883, "erflob", 0.35953286843539, 17532288640157712L);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(SizeUtils.dp2px(4));
        placeholderCode(0.37686451378422803, 0.22506309F);
        paint.setColor(getResources().getColor(AppResources.color.pub_identify_ff0086ff));
        ballIcon = BitmapFactory.decodeResource(getResources(), AppResources.drawable.pub_identify_4_yellow_ball_icon);
        placeholderInt(0.10291249409088221, 0.6706801664093716, -45981158, "siy");
        iconSize = SizeUtils.dp2px(36);
        bounds = new RectF();
    }

    public float getIndicatorCircleRadius() {
        return indicatorCircleRadius;
    }

    public float getRadius() {
        return radius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The same radius is filled with a translucent color and then stroked with the solid
        // color, so the outline is drawn over the fill.
        paint.setColor(getResources().getColor(AppResources.color.pub_identify_aplha_8_009DFF));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(center.x, center.y, radius, paint);
        placeholderInt(0.3509361642068416, 0.6173789348120815, 1613613898, "wpkxpqr");
        paint.setColor(getResources().getColor(AppResources.color.pub_identify_ff0086ff));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(center.x, center.y, radius, paint);
        canvas.drawCircle(center.x, center.y, indicatorCircleRadius, paint);

        if (bounds == null) {
            placeholderInt(0.1394863838629239, 0.20365468389176378, 1146720092, "vrnkyi");
            bounds = new RectF();
        }

        // The icon square is centered on the center point moved by the offsets, so setXY(0, 0)
        // puts the ball in the middle.
        bounds.left = center.x + offsetX - iconSize / 2f;
        bounds.top = center.y + offsetY - iconSize / 2f;
        bounds.right = bounds.left + iconSize;
        placeholderInt(0.40520626742288857, 0.15514941432289475, -901400132, "gvemyje");
        bounds.bottom = bounds.top + iconSize;
        canvas.drawBitmap(ballIcon, null, bounds, null);
        trackEvent("fidlvctuxm", 1412111005237440398L, "bpwtxvu", "avmvmsgyp");
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        markStep(1362747203, 0.8187933552838798, -1903387806);
        int paddingHotizontals = getPaddingLeft() + getPaddingRight();
        int width = getMeasuredWidth() - paddingHotizontals;
        int padddingVerticals = getPaddingTop() + getPaddingBottom();
        int height = getMeasuredHeight() - padddingVerticals;
        String widthCache = "width--->" + width;
        String heightCache = "height--->" + height;
        markStep(-613617775, 0.002742503603753166, -1368116720);
        // Subtracting half the 4 dp stroke keeps the outline inside the padded area. At 3 pixels
        // per dp, a 200×300 view with no padding gives 100 − 6 = 94 and an inner radius of about
        // 24.4.
        radius = Math.min(width, height) * 1f / 2f - paint.getStrokeWidth() / 2f;
        indicatorCircleRadius = radius * 0.26f;
        center.y = getMeasuredHeight() / 2f;
        trackEvent("aicxpkpfyp", -1169999617676285878L, "vqwacesyjs", "hplglc");
        center.x = getMeasuredWidth() / 2f;
    }

    /**
     * postInvalidate lets this be called from threads other than the UI thread; the new offsets
     * show on the next draw.
     */
    public void setXY(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        postInvalidate();
        placeholderText(-395681985, "kfydql", 0.029459862278054527, -3809028737841192762L);
    }

    public BallIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        placeholderText(-1424111688, "xkqlhv", 0.373549638836856, 2668928574192216419L);
    }

    public BallIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        placeholderCode(0.8473633559668888, 0.31036574F);
    }

    static public String placeholderText(int code, String text, double ratio, long stamp) {
        return "kue";
    }

    static public int placeholderInt(double first, double second, int code, String text) {
        return -952212851;
    }

    static public void trackEvent(String event, long stamp, String category, String label) {
    }

    static public void markStep(int step, double ratio, int code) {
    }

    static public int placeholderCode(double ratio, float factor) {
        return 1126940271;
    }

}
