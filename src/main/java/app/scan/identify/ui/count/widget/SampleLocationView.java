/*
 * Zoomable image view that overlays numbered markers on item locations. After the image is drawn,
 * onDraw derives scale factors and an offset from the current display rectangle, mapping location
 * coordinates to on-screen pixels. It then paints every filled circle in one pass and every
 * 1-based index label in a second pass, so labels sit above all circles. When
 * setCountTypeAndSample enables sampling, coordinates are treated as relative to a fixed reference
 * size chosen by countType.
 */
package app.scan.identify.ui.count.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.scan.identify.AppResources;
import com.obmeren.app.bean.Location2;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class SampleLocationView extends PhotoView {

    private static final String TAG = SampleLocationView.class.getSimpleName();

    private Paint circlePaint;
    private Paint textPaint;
    /**
     * Null means only the image is drawn; setLocationBeanList replaces the list and invalidates
     * the view.
     */
    private List<Location2> locations;

    private boolean useSample;
    private int countType;

    /**
     * Drawable bounds divided by the reference size for countType; they stay 1 when no sample
     * applies.
     */
    private float sampleWidthScale = 1;
    private float sampleHeightScale = 1;
    private RectF displayRect = null;
    private Rect drawableBounds = null;

    /**
     * Screen pixels per location unit on each axis; scale is the single factor used for marker
     * size, and the offsets are the display rect's top-left corner.
     */
    private float widthScale = 1;
    private float heightScale = 1;
    private float scale = 1;
    private float offsetX = 0;
    private float offsetY = 0;

    public SampleLocationView(Context context) {
        this(context, null);
    }

    public SampleLocationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SampleLocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        initPaints();
    }

    private void initPaints() {
        circlePaint = new Paint();
        circlePaint.setColor(getResources().getColor(app.scan.identify.AppResources.color.pub_identify_ff12da4c));
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        circlePaint.setStrokeWidth(10);

        textPaint = new Paint();
        // Placeholder size only, since drawLocations sets the size to half of each marker's
        // diameter.
        textPaint.setTextSize(SizeUtils.sp2px(6));

        textPaint.setColor(getResources().getColor(app.scan.identify.AppResources.color.pub_identify_ffffffff));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * An empty or null string yields an empty Rect, so the centring shift for it is zero.
     */
    private Rect measureText(String value) {
        Rect rect = new Rect();
        if (StringUtils.isEmpty(value)) {
            return rect;
        }
        textPaint.getTextBounds(value, 0, value.length(), rect);
        return rect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.locations == null) return;

        displayRect = getDisplayRect();

        // Per-draw values are reset each frame so a missing drawable or display rect falls back to
        // an identity mapping. The sample factors are reset too and only set again when a sample is used.
        drawableBounds = null;
        sampleWidthScale = 1;
        sampleHeightScale = 1;
        //相对于图片原图的变换比例大小
        widthScale = 1;
        heightScale = 1;

        scale = 1;
        offsetX = 0;
        offsetY = 0;
        if (getDrawable() != null) {
            drawableBounds = getDrawable().getBounds();
            if (useSample) {
                updateSampleScale(drawableBounds);
            }
        }
        if (displayRect != null) {
            offsetX = displayRect.left;
            offsetY = displayRect.top;

            if (drawableBounds != null) {
                // Example without a sample: a 540 px wide display rect over 1080 px bounds gives
                // 0.5; with countType 1201 the bounds cancel out, giving displayRect.width() /
                // 2666.
                widthScale = (displayRect.width() / drawableBounds.width()) * sampleWidthScale;
                heightScale = (displayRect.height() / drawableBounds.height()) * sampleHeightScale;
            }

            // Marker size follows the factor of the longer display side.
            if (displayRect.width() > displayRect.height()) {
                scale = widthScale;
            } else {
                scale = heightScale;
            }
        }

        drawLocations(canvas, 1);
        drawLocations(canvas, 2);
    }

    /**
     * Any countType other than the four listed leaves both sample factors at 1.
     */
    private void updateSampleScale(Rect r) {
        if (r == null) {
            return;
        }

        float sampleWidth = 0;
        float sampleHeight = 0;
        switch (countType) {
            case 1201:
                sampleWidth = 2666;
                sampleHeight = 2000;
                break;
            case 1202:
            case 1203:
                sampleWidth = 208;
                sampleHeight = 208;
                break;
            case 1204:
                sampleWidth = 750;
                sampleHeight = 560;
                break;
        }
        if (sampleWidth != 0 && sampleHeight != 0) {
            sampleWidthScale = r.width() / sampleWidth;
            sampleHeightScale = r.height() / sampleHeight;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setCountTypeAndSample(int countType, boolean useSample) {
        this.countType = countType;
        this.useSample = useSample;
    }

    public void setLocationBeanList(List<Location2> locations) {
        this.locations = locations;
        invalidate();
    }

    /**
     * Type 1 draws circles and type 2 draws labels; the geometry is recomputed in each pass.
     */
    private void drawLocations(Canvas canvas, int type) {
        for (int i = 0; i < locations.size(); i++) {
            Location2 location = locations.get(i);
            if (location == null) continue;
            // r is the marker diameter; e.g. a 40×60 location at scale 0.5 gives r = 20, a circle
            // of radius 10 centred 10 px in from its scaled top-left corner.
            float r = Math.min(location.getWidth(), location.getHeight()) * scale;

            float left = location.getLeft() * widthScale + offsetX;
            float top = location.getTop() * heightScale + offsetY;

            float tLeft = left + r / 2;
            float tTop = top + r / 2;
            // Labels are 1-based list positions, and null entries still use up a number.
            String text = (i + 1) + "";
            if (textPaint != null) {
                // Text height is half the diameter, then the label is shifted left by half its
                // width and down by half its height to sit near the circle's centre.
                textPaint.setTextSize(r / 2);
            }
            Rect textBounds = measureText(text);
            //适度上下左右居中
			tLeft -= (textBounds.width() / 2.0f);
			tTop += (textBounds.height() / 2.0f);
            // With no canvas the marker is measured but nothing is drawn.
            if (canvas == null) continue;

            switch (type) {
                case 1:
                    canvas.drawCircle(left + r / 2, top + r / 2, r / 2, circlePaint);
                    break;
                case 2:
                    canvas.drawText(text, tLeft, tTop, textPaint);
                    break;
            }
        }
    }
}
