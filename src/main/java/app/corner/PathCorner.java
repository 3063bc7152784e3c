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
     * DST_IN keeps destination pixels only where this paint covers them. Drawing the rounded path
     * therefore clears everything outside it.
     */
    private Paint maskPaint;
    private RectF bounds;
    private Path clipPath;


    public PathCorner(View view, Context context, AttributeSet attrs, int[] attr, int attrIndex) {
        super(view, context, attrs, attr, attrIndex);
        initPaint();
    }

    /**
     * Reset first so the previous rounded rect does not accumulate. Until onSizeChanged runs,
     * bounds is empty and the path covers nothing.
     */
    private void updatePath() {
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
    }


    private void initPaint() {
        bounds = new RectF();
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        clipPath = new Path();
    }

    @Override
    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        updatePath();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The view's current size is used rather than w and h.
        bounds.set(0, 0, view.getWidth(), view.getHeight());
        updatePath();
    }

    /**
     * Must be paired with the restore in drawCorners on the same canvas.
     */
    @Override
    public void prepareDraw(Canvas canvas) {
        //保存当前的画布状态
        canvas.save();
    }

    @Override
    public void drawCorners(Canvas canvas) {
        //使用DST_IN，只保留已绘制内容与圆角路径的交集部分
        canvas.drawPath(clipPath, maskPaint);
        // Balances the save from prepareDraw.
        canvas.restore();
    }
}
