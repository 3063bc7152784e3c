/*
 * A crop overlay view. It dims a bounds rectangle (originalRectF) and cuts a clear crop frame
 * (frameRect) out of it, with bitmap handles at the frame's corners and edge midpoints. A press
 * near a handle picks it in selectHandle, and later moves reshape the frame through dragHandle and
 * updateFrame, which apply a minimum size and keep the frame inside the bounds. A press near the
 * frame but not on a handle goes to a GestureDetector, whose scroll callback moves the whole frame
 * through moveFrame. resetFrame (run on size change or by setData(Matrix)) sets both rectangles,
 * setData(RectF, RectF) copies them in, and each drag or move redraws and tells the listener.
 */
package app.client.main.ui.identify.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.client.main.AppResources;
import util.DensityHelper;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;

public class CropView extends View {
    private static final String TAG = CropView.class.getSimpleName();

    /**
     * Handle ids stored in activeHandle; -1 means no handle is selected.
     */
    private static final int HANDLE_TOP_LEFT = 1;
    private static final int HANDLE_TOP_RIGHT = 2;
    private static final int HANDLE_BOTTOM_RIGHT = 3;
    private static final int HANDLE_BOTTOM_LEFT = 4;
    private static final int HANDLE_LEFT = 5;
    private static final int HANDLE_TOP = 6;
    private static final int HANDLE_RIGHT = 7;
    private static final int HANDLE_BOTTOM = 8;

    /**
     * Set on ACTION_DOWN, read on each ACTION_MOVE, and reset to -1 on ACTION_UP or ACTION_CANCEL,
     * so a drag lasts for one press.
     */
    private int activeHandle = -1;

    /**
     * rotatedMiddleBitmap is middleBitmap turned 90 degrees about its centre and is used for the
     * left and right edge handles.
     */
    private Bitmap cornerBitmap, middleBitmap, rotatedMiddleBitmap;

    private RectF edgeDrawRect;


    /**
     * Reused hit square of side 2 * handleSize centred on the press point, so no object is created
     * per touch.
     */
    private RectF touchRect;

    private GestureDetector gestureDetector;

    private RectF cornerDrawRect;
    /**
     * initView replaces this default with 3dp in pixels.
     */
    public int lineWidth = 6;


    private Paint maskPaint, linePaint, clearPaint;
    private int maskColor = Color.argb(180, 0, 0, 0); // 遮罩颜色
    /**
     * Area the frame may not leave, shrunk on each side by margin; the mask is painted over it.
     */
    private RectF originalRectF;

    /**
     * Current crop area in view coordinates; the listener receives this same object rather than a
     * copy.
     */
    private RectF frameRect;

    private int edgeLength, edgeThickness;
    private int cornerWidth, cornerHeight;

    /**
     * initView sets handleSize to 18dp in pixels. It is the hit radius around handles and also
     * sets the minimum frame size.
     */
    public int handleSize = 100, margin = 0;

    /**
     * Only its translation values are read, in resetFrame, to place the frame at the image's
     * offset.
     */
    private Matrix imageMatrix;
    private float[] matrixValues;

    private OnFrameChangeListener frameChangeListener;

    public interface OnFrameChangeListener {
        void onFrameChanged(RectF rectF);
    }

    public CropView(Context context) {
        super(context);
        initView();
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        matrixValues = new float[9];
        // 初始化画笔
        touchRect = new RectF();
        frameRect = new RectF();
        originalRectF = new RectF();

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(maskColor);
        maskPaint.setStyle(Paint.Style.FILL);

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(6);

        // The CLEAR paint in onDraw erases pixels inside this software layer, so the mask gets a
        // transparent hole where the frame is.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        cornerDrawRect = new RectF();
        cornerWidth = SizeUtils.dp2px(10);
        cornerHeight = SizeUtils.dp2px(10);
        cornerBitmap = ImageUtils.getBitmap(AppResources.drawable.pub_identify_4_crop_corner_icon);
        middleBitmap = ImageUtils.getBitmap(AppResources.drawable.pub_identify_4_crop_middle_icon);
        rotatedMiddleBitmap = ImageUtils.rotate(middleBitmap, 90, middleBitmap.getWidth() / 2F, middleBitmap.getHeight() / 2F);

        edgeDrawRect = new RectF();
        edgeLength = SizeUtils.dp2px(19);
        edgeThickness = SizeUtils.dp2px(7);

        // 初始化手势检测器
        gestureDetector = new GestureDetector(getContext(), gestureListener);

        // Pixel sizes from dp; they override the field defaults above.
        handleSize = DensityHelper.dpToPx(18);
        lineWidth = DensityHelper.dpToPx(3);
    }

    /**
     * Minimum side is 2.4 handle sizes. For example, a handleSize of 54px gives 129.6px, which
     * keeps opposite handles from overlapping.
     */
    private float getMinimumFrameWidth() {
        return handleSize * 2.4f;
    }

    private float getMinimumFrameHeight() {
        return handleSize * 2.4f;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any size change rebuilds the frame and bounds, so a frame the user has dragged is
        // replaced.
        resetFrame(w, h);//初始化画面
    }

    /**
     * Takes proposed edges. If the proposed height is below the minimum, the old top and bottom
     * are both kept; width works the same way. For example, with a frame from 100 to 300 and a
     * 129.6px minimum, dragging the top to 260 gives a height of 40, so the top stays at 100. The
     * edges are then clamped into the margin-inset bounds.
     */
    private void updateFrame(float left, float top, float right, float bottom) {
        // 确保裁剪框不能小于最小尺寸
        if (bottom - top < getMinimumFrameHeight()) {
            top = frameRect.top;
            bottom = frameRect.bottom;
        }
        if (right - left < getMinimumFrameWidth()) {
            left = frameRect.left;
            right = frameRect.right;
        }

        // 确保裁剪框不超出图片边界
        left = Math.max(originalRectF.left + margin, left);
        top = Math.max(originalRectF.top + margin, top);
        // originalRectF.left plus its width is its right edge.
        right = Math.min(originalRectF.left + originalRectF.width() - margin, right);
        bottom = Math.min(originalRectF.top + originalRectF.height() - margin, bottom);

        frameRect.set(left, top, right, bottom);
        notifyFrameChanged();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // selectHandle runs on every event, so a MOVE with an active handle is applied before the
        // checks below.
        boolean isDrag = selectHandle(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN && isDrag) {
            // 请求父View放弃onInterceptTouch事件
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        // 扩展有效区域
        RectF evalRectF = new RectF(
                frameRect.left - 60,
                frameRect.top - 60,
                frameRect.right + 60,
                frameRect.bottom + 60
        );


        // No handle is hit, but the touch is within 60px of the frame: the event stream goes to
        // the gesture detector, which turns scrolls into frame moves. Returning true keeps later
        // events coming to this view. Otherwise the result of the handle logic is returned, and
        // false leaves the touch to other views.
        if (!isDrag && evalRectF.contains(event.getX(), event.getY())) {
            // 在边缘区域，由 CropView 处理
            getParent().requestDisallowInterceptTouchEvent(true);
            gestureDetector.onTouchEvent(event);
            return true;
        } else {
            return isDrag;
        }
    }

    /**
     * On press, corners are tested before edge midpoints, each in a fixed order, and the first hit
     * wins, so on a small frame the corners take priority. Returns true only when a press hits a
     * handle or a move resizes the frame.
     */
    private boolean selectHandle(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 检查是否点击在四个角或四个边
                touchRect.set(
                        event.getX() - handleSize,
                        event.getY() - handleSize,
                        event.getX() + handleSize,
                        event.getY() + handleSize
                );

                // 四个角
                if (touchRect.contains(frameRect.left, frameRect.top)) {
                    activeHandle = HANDLE_TOP_LEFT;
                    return true;
                } else if (touchRect.contains(frameRect.right, frameRect.top)) {
                    activeHandle = HANDLE_TOP_RIGHT;
                    return true;
                } else if (touchRect.contains(frameRect.right, frameRect.bottom)) {
                    activeHandle = HANDLE_BOTTOM_RIGHT;
                    return true;
                } else if (touchRect.contains(frameRect.left, frameRect.bottom)) {
                    activeHandle = HANDLE_BOTTOM_LEFT;
                    return true;
                }

                // 四个边
                if (touchRect.contains(frameRect.left, frameRect.top + frameRect.height() / 2)) {
                    activeHandle = HANDLE_LEFT;
                    return true;
                } else if (touchRect.contains(frameRect.left + frameRect.width() / 2, frameRect.top)) {
                    activeHandle = HANDLE_TOP;
                    return true;
                } else if (touchRect.contains(frameRect.right, frameRect.top + frameRect.height() / 2)) {
                    activeHandle = HANDLE_RIGHT;
                    return true;
                } else if (touchRect.contains(frameRect.left + frameRect.width() / 2, frameRect.bottom)) {
                    activeHandle = HANDLE_BOTTOM;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragHandle(event)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the drag so that the next MOVE without a press does not resize.
                activeHandle = -1;
                break;
        }
        return false;
    }

    // 手势监听器
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        // distanceX and distanceY are the previous position minus the current one, so they are
        // positive when the finger moves left or up.
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            moveFrame(distanceX, distanceY); // 移动裁剪框
            return true;
        }
    };


    /**
     * Each handle replaces only the edges it owns with the finger position and keeps the others.
     * Corners move two edges, edge handles move one.
     */
    private boolean dragHandle(MotionEvent event) {
        switch (activeHandle) {
            case HANDLE_TOP_LEFT:
                updateFrame(event.getX(), event.getY(), frameRect.right, frameRect.bottom);
                return true;
            case HANDLE_TOP_RIGHT:
                updateFrame(frameRect.left, event.getY(), event.getX(), frameRect.bottom);
                return true;
            case HANDLE_BOTTOM_RIGHT:
                updateFrame(frameRect.left, frameRect.top, event.getX(), event.getY());
                return true;
            case HANDLE_BOTTOM_LEFT:
                updateFrame(event.getX(), frameRect.top, frameRect.right, event.getY());
                return true;
            case HANDLE_LEFT:
                updateFrame(event.getX(), frameRect.top, frameRect.right, frameRect.bottom);
                return true;
            case HANDLE_TOP:
                updateFrame(frameRect.left, event.getY(), frameRect.right, frameRect.bottom);
                return true;
            case HANDLE_RIGHT:
                updateFrame(frameRect.left, frameRect.top, event.getX(), frameRect.bottom);
                return true;
            case HANDLE_BOTTOM:
                updateFrame(frameRect.left, frameRect.top, frameRect.right, event.getY());
                return true;
        }
        return false;
    }

    /**
     * Moves the frame without changing its size. A step that would cross a bound is cut short, so
     * the frame stops flush against it. For example, with the left edge at 50, the bound at 40 and
     * a margin of 0, a distanceX of 25 becomes 10, and the left edge ends at 40.
     */
    private void moveFrame(float distanceX, float distanceY) {
        if (distanceX > 0) {
            // 检查左边界
            if (frameRect.left - distanceX < originalRectF.left + margin) {
                distanceX = frameRect.left - (originalRectF.left + margin);
            }
        } else {
            // 检查右边界
            if (frameRect.right - distanceX > originalRectF.right - margin) {
                distanceX = frameRect.right - (originalRectF.right - margin);
            }
        }

        if (distanceY > 0) {
            // 检查上边界
            if (frameRect.top - distanceY < originalRectF.top + margin) {
                distanceY = frameRect.top - (originalRectF.top + margin);
            }
        } else {
            // 检查下边界
            if (frameRect.bottom - distanceY > originalRectF.bottom - margin) {
                distanceY = frameRect.bottom - (originalRectF.bottom - margin);
            }
        }

        // Negated because the scroll distance points opposite to the finger's movement.
        frameRect.offset(-distanceX, -distanceY);
        notifyFrameChanged();
        invalidate();
    }

    // 在边界变化时通知外部更新裁剪框的边界属性
    private void notifyFrameChanged() {
        // 更新外部属性的逻辑
        if (frameChangeListener != null) {
            // Passes the live frameRect; a listener that keeps it will see later changes.
            frameChangeListener.onFrameChanged(frameRect);
        }
    }

    /**
     * Returns a copy, so changes by the caller do not move the frame.
     */
    public RectF getFrameRect() {
        RectF rectF = new RectF();
        rectF.left = frameRect.left;
        rectF.top = frameRect.top;
        rectF.right = frameRect.right;
        rectF.bottom = frameRect.bottom;
        return rectF;
    }

    /**
     * Returns the live object; changing it changes the bounds used for clamping and drawing.
     */
    public RectF getOriginalRectF() {
        return originalRectF;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The mask must be drawn first so the CLEAR fill after it can erase the frame area out of
        // it.
        canvas.drawRect(originalRectF, maskPaint);

        canvas.drawRect(frameRect, clearPaint);

        drawHandles(canvas);
    }

    /**
     * Each handle bitmap is centred on its corner or edge midpoint by subtracting half its size.
     */
    private void drawHandles(Canvas canvas) {
        if (cornerBitmap != null) {
            // 绘制四个角
            drawCorner(canvas, frameRect.left - cornerWidth / 2F, frameRect.top - cornerHeight / 2F);
            drawCorner(canvas, frameRect.right - cornerWidth / 2F, frameRect.top - cornerHeight / 2F);
            drawCorner(canvas, frameRect.right - cornerWidth / 2F, frameRect.bottom - cornerHeight / 2F);
            drawCorner(canvas, frameRect.left - cornerWidth / 2F, frameRect.bottom - cornerHeight / 2F);
        }


        if (middleBitmap != null) {
            // 绘制四个边
            drawEdge(canvas, frameRect.left + frameRect.width() / 2 - edgeLength / 2F, frameRect.top - edgeThickness / 2F, true);
            drawEdge(canvas, frameRect.left - edgeThickness / 2F, frameRect.top + frameRect.height() / 2 - edgeLength / 2F, false);
            drawEdge(canvas, frameRect.left + frameRect.width() / 2 - edgeLength / 2F, frameRect.bottom - edgeThickness / 2F, true);
            drawEdge(canvas, frameRect.right - edgeThickness / 2F, frameRect.top + frameRect.height() / 2 - edgeLength / 2F, false);
        }
    }

    private void drawCorner(Canvas canvas, float startX, float startY) {
        if (cornerBitmap != null) {
            cornerDrawRect.left = startX;
            cornerDrawRect.top = startY;
            cornerDrawRect.right = startX + cornerWidth;
            cornerDrawRect.bottom = startY + cornerHeight;
            canvas.drawBitmap(cornerBitmap, null, cornerDrawRect, null);
        }
    }

    /**
     * Builds a box edgeLength long and edgeThickness thick, swapped for vertical edges, and scales
     * the chosen bitmap into it.
     */
    private void drawEdge(Canvas canvas, float startX, float startY, boolean isHorizontal) {
        edgeDrawRect.left = startX;
        edgeDrawRect.top = startY;
        if (isHorizontal) {
            edgeDrawRect.right = startX + edgeLength;
            edgeDrawRect.bottom = startY + edgeThickness;
        } else {
            edgeDrawRect.right = startX + edgeThickness;
            edgeDrawRect.bottom = startY + edgeLength;
        }

        Bitmap bitmap;
        if (isHorizontal) {
            bitmap = middleBitmap;
        } else {
            bitmap = rotatedMiddleBitmap;
        }
        canvas.drawBitmap(bitmap, null, edgeDrawRect, null);
    }

    /**
     * Draws a line from the start point to the start point offset by width and height, using
     * linePaint.
     */
    private void drawSegment(Canvas canvas, float startX, float startY, int width, int height) {
        canvas.drawLine(startX, startY, startX + width, startY + height, linePaint); // 线长度可调整
    }

    /**
     * Uses the measured size, so the frame it builds is only meaningful after the view has been
     * measured.
     */
    public void setData(Matrix matrix) {
        this.imageMatrix = matrix;
        //重置裁切框，更新边距等
        resetFrame(getMeasuredWidth(), getMeasuredHeight());
        invalidate();
    }

    public void setOnFrameChangeListener(OnFrameChangeListener listener) {
        this.frameChangeListener = listener;
    }

    //初始化裁切框
    public void resetFrame(int width, int height) {
        // By default the frame is inset 12% from the sides and 5% from the top and bottom. The
        // right and bottom edges mirror the left and top, so the frame is centred. For example,
        // 1000x2000 gives 120, 100, 880, 1900. The bounds are then set to the same rectangle.
        frameRect.left = (int) (width * 0.12);
        frameRect.top = (int) (height * 0.05);

        if (imageMatrix != null) {
            imageMatrix.getValues(matrixValues);
            int imageLeft = (int) matrixValues[Matrix.MTRANS_X] + margin;
            int imageTop = (int) matrixValues[Matrix.MTRANS_Y] + margin;
            // The image offset replaces the default inset only when the integer translation is not
            // negative, meaning the image does not start left of or above the view.
            if (imageLeft >= margin) {
                frameRect.left = (int) matrixValues[Matrix.MTRANS_X] + margin;
            }
            if (imageTop >= margin) {
                frameRect.top = (int) matrixValues[Matrix.MTRANS_Y] + margin;
            }
        }

        frameRect.right = width - frameRect.left;
        frameRect.bottom = height - frameRect.top;

        originalRectF.left = frameRect.left;
        originalRectF.top = frameRect.top;

        originalRectF.right = frameRect.right;
        originalRectF.bottom = frameRect.bottom;
    }


    /**
     * Copies the given values into the bounds and the frame. A null argument leaves that rectangle
     * unchanged. Nothing is clamped and the listener is not called.
     */
    public void setData(RectF orgRect, RectF resultRect) {
        if (orgRect != null) {
            originalRectF.left = orgRect.left;
            originalRectF.top = orgRect.top;
            originalRectF.right = orgRect.right;
            originalRectF.bottom = orgRect.bottom;
        }

        if (resultRect != null) {
            frameRect.left = resultRect.left;
            frameRect.top = resultRect.top;
            frameRect.right = resultRect.right;
            frameRect.bottom = resultRect.bottom;
        }
        invalidate();
    }
}
