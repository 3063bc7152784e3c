/*
 * Rounds corners by drawing into an offscreen layer and then clearing everything outside a
 * rounded-rect path. onSizeChanged must run first to size bounds and build the path. prepareDraw
 * opens the layer, and drawCorners erases the outside and restores, which composites the layer
 * back. Each prepareDraw needs exactly one drawCorners so save and restore stay paired.
 */
package app.corner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Describe： 通过xfermode 实现圆角
 */
public class PathCorner extends CornerBase {

    /**
     * DST_OUT clears destination pixels where this paint covers them. The path is inverse-filled,
     * so drawing it clears everything outside the rounded rect.
     */
    private Paint maskPaint;
    /**
     * Empty until onSizeChanged sets it to the view's size; the layer and the path both use it.
     */
    private RectF bounds;
    private Path clipPath;


    public PathCorner(View view, Context context, AttributeSet attrs, int[] attr, int attrIndex) {
        super(view, context, attrs, attr, attrIndex);
        // Runs after the super constructor has loaded cornerRadius, but the path is only built on
        // the first onSizeChanged or setCornerRadius.
        initPaint();
    }

    private void updatePath() {
        clipPath.reset();
        // The rounded rect is the only contour, so with the inverse fill type the path covers
        // exactly the corner areas outside it.
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
    }


    private void initPaint() {
        bounds = new RectF();
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        clipPath = new Path();
        clipPath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        updatePath();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        bounds.set(0, 0, view.getWidth(), view.getHeight());
        updatePath();
    }

    @Override
    public void prepareDraw(Canvas canvas) {
        //保存当前的画布状态
        canvas.saveLayer(bounds, null);
    }

    @Override
    public void drawCorners(Canvas canvas) {
        //使用DST_OUT，清除圆角路径之外的已绘制内容
        canvas.drawPath(clipPath, maskPaint);
        // Pops the layer opened by saveLayer in prepareDraw and blends it onto the canvas.
        canvas.restore();
    }
}
