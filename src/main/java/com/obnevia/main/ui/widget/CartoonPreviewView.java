/*
 * Shows a before-and-after comparison: a cartoon sample fills the view, and a photo sample is
 * drawn over it only to the right of a vertical divider that the user drags sideways. Both images
 * are scaled to cover the view and centered, and the whole view is clipped to rounded corners.
 * onSizeChanged puts the divider at the middle, onLayout stores the size used for the rounded
 * clip, and onDraw rebuilds the slider hit area that onTouchEvent tests. A tip bubble beside the
 * handle shows until the first accepted drag; setSample swaps in another pair of images.
 */
package com.obnevia.main.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.obnevia.main.ResourceIds;

import com.blankj.utilcode.util.SizeUtils;

public class CartoonPreviewView extends View {
    /**
     * Each pair of images is replaced by its scaled copy on every onDraw, so these fields hold
     * whatever was last drawn.
     */
    private Bitmap cartoonBitmap;
    private Bitmap handleBitmap;
    private Bitmap photoBitmap;
    private Paint bitmapPaint;
    /**
     * 中间线
     */
    private Paint linePaint;
    /**
     * Hit area for starting a drag: a strip handleWidth wide and as tall as the view, centered on
     * centerX. It stays null until the first onDraw, so touches before that are ignored.
     */
    private Rect sliderRect;
    private Paint tipBackgroundPaint;
    /**
     * X position of the divider in view pixels. onSizeChanged resets it to half the width; drag
     * moves keep it between handleWidth and width minus handleWidth.
     */
    private int centerX;
    private int handleWidth, handleHeight;
    private Rect handleRect;
    private Paint textPaint;
    private int viewWidth;
    private int viewHeight;
    private static final String PREVIEW_TAG = "Preview";
    /**
     * Cleared on the first accepted drag move and never set again here, so the tip disappears for
     * good once the user drags.
     */
    private boolean showTip = true;

    public CartoonPreviewView(Context context) {
        this(context, null);
    }

    public CartoonPreviewView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartoonPreviewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The first sample pair loads at construction, so something is drawn before setSample is
        // called.
        cartoonBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds.drawable.pub_identify_4_sample_cartoon_1);
        photoBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds.drawable.pub_identify_4_sample_1);
        handleBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds.drawable.pub_identify_4_slide_btn);
        bitmapPaint = new Paint();
        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(SizeUtils.dp2px(1.5f));
        handleWidth = SizeUtils.dp2px(25f);
        // The handle is square, 25dp on each side.
        handleHeight = handleWidth;
        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(ResourceIds.color.pub_identify_ff755ab3));
        textPaint.setTextSize(SizeUtils.sp2px(14));
        textPaint.setAntiAlias(true);
        tipBackgroundPaint = new Paint();
        tipBackgroundPaint.setAntiAlias(true);
        tipBackgroundPaint.setColor(getResources().getColor(ResourceIds.color.pub_identify_ffffffff));
        tipBackgroundPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Clips the canvas to a rectangle with 10dp corners, using quadratic curves as the corners and
     * the size saved in onLayout. The clip is skipped when the view is narrower than 20dp or no
     * taller than 20dp.
     */
    private void setRound(Canvas canvas) {
        int radius = SizeUtils.dp2px(10);
        int raleft = Math.max(radius, radius);
        int raright = Math.max(radius, radius);
        int gtop = Math.max(radius, radius);
        int gbottom = Math.max(radius, radius);

        if (viewWidth >= raleft + raright && viewHeight > gtop + gbottom) {
            Path path = new Path();
            path.moveTo(radius, 0);
            path.lineTo(viewWidth - radius, 0);
            path.quadTo(viewWidth, 0, viewWidth, radius);
            path.lineTo(viewWidth, viewHeight - radius);
            path.quadTo(viewWidth, viewHeight, viewWidth - radius, viewHeight);
            path.lineTo(radius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - radius);
            path.lineTo(0, radius);
            path.quadTo(0, 0, radius, 0);
            canvas.clipPath(path);
        }
    }

    private Bitmap loadBitmap(int resId) {
        return BitmapFactory.decodeResource(getResources(), resId);
    }

    /**
     * Edges count as hits because the comparisons are strict. A null rect is a miss.
     */
    private boolean hitTest(float x, float y, Rect rect) {
        if (rect == null) {
            return false;
        }
        if (x < rect.left || x > rect.right || y < rect.top || y > rect.bottom) {
            //未击中
            return false;
        } else {
            //击中
            return true;
        }
    }

    /**
     * Center-crop scale: the bitmap is scaled uniformly so that it covers the view on both axes.
     * For example, a 100x200 bitmap (ratio 0.5) in a 300x300 view (ratio 1) is scaled by the width
     * factor 3 to 300x600, so it overflows vertically and is cropped when drawn centered.
     */
    private Bitmap scaleBitmap(Bitmap bitmap) {
        //计算图片宽高的比例
        float bitmapRatio = bitmap.getWidth() * 1f / bitmap.getHeight();
        //计算view宽高的比例
        float viewRatio = getWidth() * 1f / getHeight();
        //获取适配view的宽高的缩放比例
        float widthScale = getWidth() * 1f / bitmap.getWidth();
        float heightScale = getHeight() * 1f / bitmap.getHeight();
        //设置矩阵
        Matrix matrix = new Matrix();
        // A bitmap narrower in ratio than the view matches the width; otherwise it matches the
        // height, and the other side overflows.
        if (bitmapRatio < viewRatio) {
            matrix.postScale(widthScale, widthScale);
        } else {
            matrix.postScale(heightScale, heightScale);
        }
        //生成缩放后的图片
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    private void updateHandleRect() {
        //更新分割线的矩形
        int handleLeft = centerX - handleWidth / 2;
        // Only the horizontal position depends on the divider, so the strip can be grabbed at any
        // height, not just on the handle image.
        sliderRect = new Rect(handleLeft, 0, handleWidth + handleLeft, getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The rounded clip must come first so that every later draw stays inside it.
        setRound(canvas);
        updateHandleRect();
        //缩放卡通图片
        cartoonBitmap = scaleBitmap(cartoonBitmap);
        //绘制卡通图
        canvas.drawBitmap(cartoonBitmap, (getWidth() - cartoonBitmap.getWidth()) / 2,
                (getHeight() - cartoonBitmap.getHeight()) / 2, bitmapPaint);

        //保存画布
        canvas.save();
        //缩放人物图片
        photoBitmap = scaleBitmap(photoBitmap);

        // The save before this clip lets restore drop it, so the divider, handle and tip that
        // follow are not limited to the right half.
        canvas.clipRect(centerX, 0, getWidth(), getHeight());
        //绘制照片
        canvas.drawBitmap(photoBitmap, (getWidth() - photoBitmap.getWidth()) / 2,
                (getHeight() - photoBitmap.getHeight()) / 2, bitmapPaint);
        //恢复画布
        canvas.restore();

        //绘制分隔线
        canvas.drawLine(centerX, 0, centerX, getHeight(), linePaint);

        //绘制slider
        if (handleRect == null) {
            handleRect = new Rect();
        }
        handleRect.left = centerX - handleWidth / 2;
        // Centered vertically, then pushed down a quarter of the height. For example, with height
        // 400 and a 75px handle: (400-75)/2 = 162, plus 100, gives 262.
        handleRect.top = (getHeight() - handleHeight) / 2 + getHeight() / 4;
        handleRect.right = handleRect.left + handleWidth;
        handleRect.bottom = handleRect.top + handleHeight;
        // A null source rect stretches the whole handle bitmap into handleRect.
        canvas.drawBitmap(handleBitmap, null, handleRect, bitmapPaint);

        if (showTip) {
            Rect textBounds = new Rect();
            String tipText = getResources().getString(ResourceIds.string.pub_identify_cartoon_preview_tip);
            textPaint.getTextBounds(tipText, 0, tipText.length(), textBounds);
            int textWidth = textBounds.width();
            int textHeight = textBounds.height();
            Rect tipRect = new Rect();
            // The bubble sits 6dp right of the divider, with its bottom 12dp above the handle top.
            // It is the text height plus 16dp tall and the text width plus 24dp wide, which gives
            // 12dp of padding on each side because the text starts 12dp in.
            tipRect.left = centerX + SizeUtils.dp2px(6);
            tipRect.top = handleRect.top - SizeUtils.dp2px(12);
            tipRect.bottom = tipRect.top;
            tipRect.top -= (textHeight + SizeUtils.dp2px(16));
            tipRect.right = tipRect.left + textWidth + SizeUtils.dp2px(24);
            canvas.drawRoundRect(new RectF(tipRect), SizeUtils.dp2px(10), SizeUtils.dp2px(10), tipBackgroundPaint);
            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            // Centers the text box vertically in the bubble: the baseline is the bubble middle,
            // plus half the font's top-to-bottom span, minus its bottom descent.
            int baseline = tipRect.top + tipRect.height() / 2 + (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
            canvas.drawText(tipText, tipRect.left + SizeUtils.dp2px(12), baseline, textPaint);

        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // These values feed setRound only; onDraw and scaleBitmap read getWidth and getHeight
        // directly.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = getWidth() / 2;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x, y;
        int action;
        action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                y = event.getY();
                if (hitTest(x, y, sliderRect)) {
                    // Once a down lands on the slider, the parent stops intercepting the gesture,
                    // and returning true makes this view receive the following move events. A down
                    // elsewhere goes to the View default handling.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves within handleWidth of either edge are ignored and leave the divider where
                // it was, so the handle never reaches the border.
                if (event.getX() <= handleWidth || event.getX() >= (getWidth() - handleWidth)) {
                    break;
                }
                centerX = (int) event.getX();
                if (showTip) {
                    showTip = false;
                }
                invalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 切换显示样本
     *
     * @param index 样本下标
     */
    public void setSample(int index) {
        // Index 2 and 3 choose their own pairs; 1 and any other value fall back to the first pair.
        // The new bitmaps are scaled on the next draw.
        switch (index) {
            case 2:
                photoBitmap = loadBitmap(ResourceIds.drawable.pub_identify_4_sample_2);
                cartoonBitmap = loadBitmap(ResourceIds.drawable.pub_identify_4_sample_cartoon_2);
                break;
            case 3:
                photoBitmap = loadBitmap(ResourceIds.drawable.pub_identify_4_sample_3);
                cartoonBitmap = loadBitmap(ResourceIds.drawable.pub_identify_4_sample_cartoon_3);
                break;
            case 1:
            default:
                photoBitmap = loadBitmap(ResourceIds.drawable.pub_identify_4_sample_1);
                cartoonBitmap = loadBitmap(ResourceIds.drawable.pub_identify_4_sample_cartoon_1);
        }
        invalidate();
    }
}
