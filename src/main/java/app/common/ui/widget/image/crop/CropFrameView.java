/*
 * Draws a dimming overlay over the whole view with a transparent crop rectangle and white corner
 * handle lines, and lets the user resize the rectangle by dragging a corner or move it by dragging
 * near it. onTouchEvent first calls handleTouch: a down event within handleSize of a corner picks
 * a dragMode, and later move events resize through setFrameBounds, which keeps the minimum size
 * and the margin. Touches that miss the corners but land within 60 px of the frame go to the
 * GestureDetector, whose onScroll calls moveFrame to shift the rectangle inside the margins. Both
 * paths update the shared frameRect, notify the listener and invalidate. The rectangle is reset on
 * size change and in setData, optionally aligned to an image matrix's translation.
 */
package app.common.ui.widget.image.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import util.DensityHelper;

/**
 * 裁切选择框，拖动四个角可调整大小（有最小尺寸），在框附近拖动可移动整个框
 */
public class CropFrameView extends View {

    /**
     * Corner ids stored in dragMode while a corner is held; -1 means no corner drag is active.
     */
    private static final int TOP_LEFT = 1;
    private static final int TOP_RIGHT = 2;
    private static final int BOTTOM_RIGHT = 3;
    private static final int BOTTOM_LEFT = 4;

    private Matrix imageMatrix;
    private GestureDetector gestureDetector;
    /**
     * Buffer for Matrix.getValues; initFrameRect reads indices 2 and 5, the X and Y translation of
     * the standard 3x3 matrix layout.
     */
    private float[] matrixValues = new float[9];

    private OnFrameChangeListener listener;

    /**
     * onScroll distances are the previous position minus the current one, so a finger moving right
     * gives a negative distanceX; moveFrame negates them when offsetting.
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            moveFrame(distanceX, distanceY);
            return true;
        }
    };

    /**
     * Square of half-size handleSize around the down point, reused on each ACTION_DOWN to test
     * which corner, if any, is inside it.
     */
    private RectF touchArea;
    private int dragMode = -1;

    /**
     * 当前选择框的大小位置
     */
    private RectF frameRect;

    /**
     * 选择框与控件边缘的最小距离
     */
    public int margin = 20;

    /**
     * 选择框各个角的控制线长度
     */
    public int handleSize = 100;

    /**
     * 控制线粗细
     */
    public int strokeWidth = 6;

    /**
     * 半透明部分颜色
     */
    private int overlayColor = Color.argb(180, 0, 0, 0);

    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 最小高度为控制线长度的2.4倍
     */
    private float getMinimumFrameHeight() {
        // initDetector replaces handleSize with a density-scaled value, so this minimum follows
        // that value; with handleSize 50 px the frame must stay at least 120 px tall.
        return handleSize * 2.4f;
    }

    private float getMinimumFrameWidth() {
        return handleSize * 2.4f;
    }

    public interface OnFrameChangeListener {
        /**
         * 当裁切框位置和大小发生变化时回调该方法
         */
        void onFrameChanged(RectF frameRect);
    }

    public CropFrameView(Context context) {
        super(context);
        touchArea = new RectF();
        frameRect = new RectF();
        // 使用软件绘制层
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // 控制线颜色、样式以及线粗
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Only a starting value; drawCornerHandles sets the width to strokeWidth on every draw.
        borderPaint.setStrokeWidth(6);
        // 用于清除选择框区域的画笔
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // 初始化探测器
        initDetector();
    }

    /**
     * Same setup as the one-argument constructor, including initDetector, which must run so the
     * gesture detector exists before any touch arrives.
     */
    public CropFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchArea = new RectF();
        frameRect = new RectF();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(6);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        initDetector();
    }

    public CropFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchArea = new RectF();
        frameRect = new RectF();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(6);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        initDetector();
    }

    /**
     * The listener receives the view's own frameRect object, which later drags keep changing.
     */
    private void notifyFrameChanged() {
        if (listener != null) {
            listener.onFrameChanged(frameRect);
        }
    }

    /**
     * 绘制选择框四个角的控制线
     */
    private void drawCornerHandles(Canvas canvas) {
        // The horizontal segments start half a stroke outside the corner so they cover the
        // vertical segment's width and the corner looks square; strokeWidth / 2 is integer
        // division, so 9 gives 4.
        borderPaint.setStrokeWidth(strokeWidth);
        // 左上角
        drawSegment(canvas, frameRect.left - strokeWidth / 2, frameRect.top, handleSize, 0);
        drawSegment(canvas, frameRect.left, frameRect.top, 0, handleSize);

        // 右上角
        drawSegment(canvas, frameRect.right + strokeWidth / 2, frameRect.top, -handleSize, 0);
        drawSegment(canvas, frameRect.right, frameRect.top, 0, handleSize);

        // 右下角
        drawSegment(canvas, frameRect.right, frameRect.bottom, 0, -handleSize);
        drawSegment(canvas, frameRect.right + strokeWidth / 2, frameRect.bottom, -handleSize, 0);

        // 左下角
        drawSegment(canvas, frameRect.left - strokeWidth / 2, frameRect.bottom, handleSize, 0);
        drawSegment(canvas, frameRect.left, frameRect.bottom, 0, -handleSize);
    }

    /**
     * dx and dy are offsets from the start point, so a negative handleSize draws toward the left
     * or up.
     */
    private void drawSegment(Canvas canvas, float x, float y, int dx, int dy) {
        canvas.drawLine(x, y, x + dx, y + dy, borderPaint);
    }

    /**
     * 拖动角改变选择框大小时调用，
     * 小于最小尺寸时保持原边界，并限制在控件边距内
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    private void setFrameBounds(float left, float top, float right, float bottom) {
        // 高度小于最小尺寸时保持原上下边界
        if ((bottom - top) < getMinimumFrameHeight()) {
            top = frameRect.top;
            bottom = frameRect.bottom;
        }
        // 宽度小于最小尺寸时保持原左右边界
        if ((right - left) < getMinimumFrameWidth()) {
            left = frameRect.left;
            right = frameRect.right;
        }

        // 限制在控件边距内
        left = Math.max(margin, left);
        top = Math.max(margin, top);
        right = Math.min(getWidth() - margin, right);
        bottom = Math.min(getHeight() - margin, bottom);

        frameRect.set(left, top, right, bottom);
        notifyFrameChanged();
        invalidate();
    }

    /**
     * scroll move时，rectF大小不变，移动
     *
     * @param distanceX
     * @param distanceY
     */
    private void moveFrame(float distanceX, float distanceY) {
        // A positive distanceX moves the frame left; with left 30, margin 20 and distanceX 25 the
        // left edge would reach 5, so distanceX becomes 10 and left ends at exactly 20.
        if (distanceX > 0) {
            if (frameRect.left - distanceX < margin) {
                distanceX = frameRect.left - margin;
            }
        } else if (frameRect.right - distanceX > getWidth() - margin) {
            distanceX = frameRect.right - getWidth() + margin;
        }

        if (distanceY > 0) {
            if (frameRect.top - distanceY < margin) {
                distanceY = frameRect.top - margin;
            }
        } else if (frameRect.bottom - distanceY > getHeight() - margin) {
            distanceY = frameRect.bottom - getHeight() + margin;
        }

        // offset keeps width and height unchanged, so a move never resizes the frame.
        frameRect.offset(-distanceX, -distanceY);
        notifyFrameChanged();
        invalidate();
    }

    /**
     * Called from every constructor; it overwrites the public defaults 100 and 6 with values for
     * 18 dp and 3 dp.
     */
    private void initDetector() {
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        handleSize = DensityHelper.dp2px(18);
        strokeWidth = DensityHelper.dp2px(3);
    }

    private boolean handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchArea.set(event.getX() - handleSize, event.getY() - handleSize, event.getX() + handleSize,
                                event.getY() + handleSize);
                // Corners are tested in the order top-left, top-right, bottom-right, bottom-left,
                // and the first match wins.
                if (touchArea.contains(frameRect.left, frameRect.top)) {
                    dragMode = TOP_LEFT;
                    return true;
                } else if (touchArea.contains(frameRect.right, frameRect.top)) {
                    dragMode = TOP_RIGHT;
                    return true;
                } else if (touchArea.contains(frameRect.right, frameRect.bottom)) {
                    dragMode = BOTTOM_RIGHT;
                    return true;
                } else if (touchArea.contains(frameRect.left, frameRect.bottom)) {
                    dragMode = BOTTOM_LEFT;
                    return true;
                }
                // Returning false on a down that hits no corner lets onTouchEvent offer the event
                // to the gesture detector.
                return false;
            // When no corner was picked, dragMode is -1, resizeFrame returns false and the move
            // falls through to the gesture path.
            case MotionEvent.ACTION_MOVE:
                return resizeFrame(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the mode ends the resize, so the next move is not treated as a corner
                // drag.
                dragMode = -1;
                return false;
            default:
                return false;
        }
    }

    /**
     * Each case keeps the opposite corner fixed and moves the held corner to the touch point;
     * setFrameBounds then applies the size and margin rules.
     */
    private boolean resizeFrame(MotionEvent event) {
        switch (dragMode) {
            case TOP_LEFT:
                setFrameBounds(event.getX(), event.getY(), frameRect.right, frameRect.bottom);
                return true;
            case TOP_RIGHT:
                setFrameBounds(frameRect.left, event.getY(), event.getX(), frameRect.bottom);
                return true;
            case BOTTOM_RIGHT:
                setFrameBounds(frameRect.left, frameRect.top, event.getX(), event.getY());
                return true;
            case BOTTOM_LEFT:
                setFrameBounds(event.getX(), frameRect.top, frameRect.right, event.getY());
                return true;
        }
        return false;
    }

    /**
     * 获取当前选择框的位置大小
     */
    public Rect getFrameRect() {
        // The casts truncate toward zero, so a left edge of 120.7 becomes 120.
        Rect rect = new Rect();
        rect.left = (int) frameRect.left;
        rect.top = (int) frameRect.top;
        rect.right = (int) frameRect.right;
        rect.bottom = (int) frameRect.bottom;
        return rect;
    }

    /**
     * Order matters: the overlay fills the canvas, CLEAR then erases the frame area to
     * transparent, and the handles are drawn last so they sit above both.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 半透明部分
        canvas.drawColor(overlayColor);
        // 清除选择框位置颜色
        canvas.drawRect(frameRect, clearPaint);
        // 绘制四角控制线
        drawCornerHandles(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Any size change resets the frame to its initial placement, dropping the user's adjustments
     * without notifying the listener.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initFrameRect(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a corner is held, move events return true here, so the gesture detector never sees
        // them and the frame cannot move and resize at once.
        boolean resultHandle = handleTouch(event);
        
        // touch down时，如果按在选择框角上，则parent不拦截
        if (event.getAction() == MotionEvent.ACTION_DOWN && resultHandle) {
            // 不让parent拦截
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // 选择框向外扩展60px的区域，决定是否处理scroll事件
        RectF extendedFrame = new RectF(frameRect.left - 60.0F, frameRect.top - 60.0F,
                        frameRect.right + 60.0F, frameRect.bottom + 60.0F);
        // 未按在角上但在扩展区域内时，由手势探测器处理移动，parent不拦截
        if (!resultHandle && extendedFrame.contains(event.getX(), event.getY())) {
            // Keeping the parent from intercepting stops a scrolling container from taking the
            // drag used to move the frame.
            getParent().requestDisallowInterceptTouchEvent(true);
            gestureDetector.onTouchEvent(event);
            return true;
        }
        
        return resultHandle;
    }

    /**
     * Uses the measured size; if called before measuring, onSizeChanged recomputes the frame once
     * the real size is known.
     */
    public void setData(Matrix matrix) {
        imageMatrix = matrix;
        initFrameRect(getMeasuredWidth(), getMeasuredHeight());
        invalidate();
    }

    public void setOnFrameChangeListener(OnFrameChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化选择框大小：
     * 默认左边距为宽度的12%，上边距为高度的5%；
     * 有图片矩阵时，按图片平移量加上margin调整左、上边界；
     * 右、下边距与左、上边距相等。
     *
     * @param width
     * @param height
     */
    public void initFrameRect(int width, int height) {
        // Without a matrix, a 1000 x 800 view gives left 120 and top 40, so the frame is 120..880
        // by 40..760.
        frameRect.left = (int) (width * 0.12);
        frameRect.top = (int) (height * 0.05);
        if (imageMatrix != null) {
            imageMatrix.getValues(matrixValues);
            // 图片在控件中的平移量加上margin
            int left = (int) (matrixValues[2]) + margin;
            int top = (int) (matrixValues[5]) + margin;
            // The test holds when the translation is zero or more; with X translation 50 and
            // margin 20 the left edge is 70, while a negative translation keeps the 12% default.
            if (left >= margin) {
                frameRect.left = margin + (int)matrixValues[2];
            }
            if (top >= margin) {
                frameRect.top = margin + (int)matrixValues[5];
            }
        }
        // 右下角与左上角对称
        frameRect.right = width - frameRect.left;
        frameRect.bottom = height - frameRect.top;
    }
}
