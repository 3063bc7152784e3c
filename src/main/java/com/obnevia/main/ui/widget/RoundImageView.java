/*
 * Clips an ImageView to a rounded rectangle whose four corner radii come from XML attributes, with
 * a shared default for corners left unset. init reads the radii once at construction, onLayout
 * stores the size, and onDraw clips the canvas before the image is drawn by the superclass.
 */
package com.obnevia.main.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obnevia.main.ResourceIds;

public class RoundImageView extends AppCompatImageView {
    private float viewWidth;
    private float viewHeight;
    /**
     * Zero means a corner was not set; it is used both as the attribute default and as the marker
     * that triggers the fallback to defaultRadius.
     */
    private int noRadius = 0;
    private int defaultRadius;
    private int leftTopRadius;
    private int rightTopRadius;
    private int leftBottomRadius;
    private int rightBottomRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    /**
     * Below API 18, clipPath is not supported on hardware-accelerated canvases, so the view falls
     * back to software rendering there.
     */
    private void init(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray lImageAttr = context.obtainStyledAttributes(attrs, ResourceIds.styleable.pub_identify_CustomRoundImageView);
        defaultRadius = lImageAttr.getDimensionPixelOffset(ResourceIds.styleable.pub_identify_CustomRoundImageView_pub_identify_default_radius, noRadius);
        leftTopRadius = lImageAttr.getDimensionPixelOffset(ResourceIds.styleable.pub_identify_CustomRoundImageView_pub_identify_left_top_radius, noRadius);
        rightTopRadius = lImageAttr.getDimensionPixelOffset(ResourceIds.styleable.pub_identify_CustomRoundImageView_pub_identify_right_top_radius, noRadius);
        leftBottomRadius = lImageAttr.getDimensionPixelOffset(ResourceIds.styleable.pub_identify_CustomRoundImageView_pub_identify_left_bottom_radius, noRadius);
        rightBottomRadius = lImageAttr.getDimensionPixelOffset(ResourceIds.styleable.pub_identify_CustomRoundImageView_pub_identify_right_bottom_radius, noRadius);

        // Because 0 doubles as the missing value, a corner explicitly given 0 also takes
        // defaultRadius. For example, default 8 with left_top 0 and right_top 4 gives corners 8
        // and 4.
        if (noRadius == leftTopRadius) {
            leftTopRadius = defaultRadius;
        }
        if (noRadius == rightTopRadius) {
            rightTopRadius = defaultRadius;
        }
        if (noRadius == rightBottomRadius) {
            rightBottomRadius = defaultRadius;
        }
        if (noRadius == leftBottomRadius) {
            leftBottomRadius = defaultRadius;
        }

        lImageAttr.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int raleft = Math.max(leftTopRadius, leftBottomRadius);
        int raright = Math.max(rightTopRadius, rightBottomRadius);
        int gtop = Math.max(leftTopRadius, rightTopRadius);
        int gbottom = Math.max(leftBottomRadius, rightBottomRadius);

        // Clip only when the larger radius on each side fits: width at least left plus right,
        // height at least top plus bottom. Otherwise the image is drawn unclipped.
        if (viewWidth >= raleft + raright && viewHeight >= gtop + gbottom) {
            // The path runs clockwise from the end of the top-left corner, with a quadratic curve
            // at each corner whose control point is the view's actual corner.
            Path path = new Path();
            path.moveTo(leftTopRadius, 0);
            path.lineTo(viewWidth - rightTopRadius, 0);
            path.quadTo(viewWidth, 0, viewWidth, rightTopRadius);
            path.lineTo(viewWidth, viewHeight - rightBottomRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - rightBottomRadius, viewHeight);
            path.lineTo(leftBottomRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - leftBottomRadius);
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);
            canvas.clipPath(path);
        }
        // The image draw must come after the clip to be rounded.
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // These fields are zero until the first layout, so the clip check in onDraw depends on
        // layout having run.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }


    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

}
