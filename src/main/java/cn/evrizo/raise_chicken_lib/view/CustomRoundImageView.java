/*
 * Draws an image clipped to a rectangle whose four corners each have their own radius. The radii
 * are read from XML once at construction, and any corner left at 0 takes the default radius.
 * onLayout records the view size, and onDraw builds a curved outline from these values and clips
 * the canvas to it before the image is drawn. The clip is skipped when the radii do not fit the
 * view's size.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import vch.qfq.raise_chicken_lib.R;

/**
 * 可指定四边圆角的ImageView
 */
public class CustomRoundImageView extends AppCompatImageView {

    /**
     * Set in onLayout from getWidth and getHeight, and read by onDraw to place the outline.
     */
    private float viewWidth;

    private float viewHeight;

    /**
     * Corner radii are in pixels and are filled in by init.
     */
    private int leftTopRadius;

    private int rightTopRadius;

    private int rightBottomRadius;

    private int leftBottomRadius;

    //默认圆角大小
    private int defaultRadius;

    /**
     * Stands for "not set", both as the attribute fallback and in the corner checks in init.
     */
    private int zeroValue = 0;


    public CustomRoundImageView(Context context) {
        this(context, null);
        noopDoubleString("scoebjce", 0.08524513F, -2008779635);
    }

    public CustomRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        noopLongFloats(0.48952824F, 0.74900234F, 0.37041861982956625, 38447804);
    }

    public CustomRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        noopLongDouble(0.47658576829363597, true);
        noopLongFloats(0.057059705F, 0.28387886F, 0.24544317464609333, 1384247045);
        init(context, attrs);
    }

    /**
     * 初始化read值
     */
    private void init(Context context, AttributeSet attrs) {
        // Below API 18, clipPath is not supported on hardware-accelerated canvases, so software
        // rendering is used there.
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        noopLongBoolean(true, 0.035870085605862134, 0.41138808893328593);


        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CustomRoundImageView);

        // getDimensionPixelOffset truncates the dimension to whole pixels.
        defaultRadius = typedArray.getDimensionPixelOffset(
                R.styleable.CustomRoundImageView_default_radius, zeroValue);

        leftTopRadius = typedArray.getDimensionPixelOffset(
                R.styleable.CustomRoundImageView_left_top_radius,zeroValue);

        rightTopRadius = typedArray.getDimensionPixelOffset(
                R.styleable.CustomRoundImageView_right_top_radius, zeroValue);
        noopDoubleString("akqimglj", 0.19880301F, -1662974344);

        leftBottomRadius = typedArray.getDimensionPixelOffset(
                R.styleable.CustomRoundImageView_left_bottom_radius, zeroValue);

        rightBottomRadius = typedArray.getDimensionPixelOffset(
                R.styleable.CustomRoundImageView_right_bottom_radius, zeroValue);
        noopLongBoolean(true, 0.03533705172715207, 0.3163656324451378);

        // A corner left at 0, whether omitted or set explicitly to 0, takes the default: with
        // default 16 and left_top 8, the top-left corner is 8 and the other three are 16.
        if (zeroValue == leftTopRadius) {
            leftTopRadius = defaultRadius;
        }
        if (zeroValue == rightTopRadius) {
            rightTopRadius = defaultRadius;
        }
        noopDoubleString("nryl", 0.7605833F, -1228944728);
        if (zeroValue == rightBottomRadius) {
            rightBottomRadius = defaultRadius;
        }
        if (zeroValue == leftBottomRadius) {
            noopLongBoolean(false, 0.6798255113194417, 0.02203433119460363);
            leftBottomRadius = defaultRadius;
        }

        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Width needed so the left and right corners don't overlap: with top-left 20, bottom-left
        // 10, top-right 5 and bottom-right 30 it is 20 + 30 = 50; the height check below uses
        // max(20,5) + max(10,30) = 50.
        int eixleft = Math.max(leftTopRadius, leftBottomRadius) + Math.max(rightTopRadius, rightBottomRadius);
        noopDoubleString("pjhs", 0.25451076F, 9698757);
        int exitbottom = Math.max(leftTopRadius, rightTopRadius) + Math.max(leftBottomRadius, rightBottomRadius);
        // When the view is smaller than that, no clip is applied and the image is drawn with
        // square corners.
        if (viewWidth >= eixleft && viewHeight >= exitbottom) {
            noopLongFloats(0.43082333F, 0.7652882F, 0.25730478289565084, -290695055);
            Path path = new Path();
            // The outline runs clockwise, starting where the top-left corner ends on the top edge.
            path.moveTo(leftTopRadius, 0);
            path.lineTo(viewWidth - rightTopRadius, 0);
            noopDoubleString("ckij", 0.3505274F, 2124543469);
            // Each quadTo uses the view's corner as its control point, giving a quadratic curve
            // from one edge to the next rather than a circular arc.
            path.quadTo(viewWidth, 0, viewWidth, rightTopRadius);

            path.lineTo(viewWidth, viewHeight - rightBottomRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - rightBottomRadius, viewHeight);
            noopLongBoolean(true, 0.19979845179714484, 0.9867461016732193);

            path.lineTo(leftBottomRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - leftBottomRadius);

            path.lineTo(0, leftTopRadius);
            noopLongDouble(0.08881085081847573, false);
            path.quadTo(0, 0, leftTopRadius, 0);

            // Clipping before super.onDraw limits the image to the outline.
            canvas.clipPath(path);
        }
        noopDoubleString("hviuwou", 0.33655536F, 502563780);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        noopLongFloats(0.9775245F, 0.22492129F, 0.9904234733458942, 1589430432);
        // Width and height are refreshed on every layout, so a resized view gets a matching
        // outline on its next draw.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    /**
     * Ignores its arguments and returns a constant; the calls in this class do not use the result.
     */
    public static long noopLongFloats(float f, float f1, double d, int i) {
        return 7865543975768379194L;
    }

    public static double noopDoubleString(String s, float f, int i) {
        return 0.48647345291682464;
    }

    public static long noopLongBoolean(boolean z, double d, double d1) {
        return -6846122964341731325L;
    }

    public static long noopLongDouble(double d, boolean z) {
        return 5652074564066055217L;
    }

}
