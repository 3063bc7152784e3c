package app.pub.identify.common.ui.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the photo to crop, fitted and centred in the view. The crop frame is drawn by the overlay
 * view on top; getMatrix gives the overlay the image placement, and crop cuts the part of the
 * photo under a frame given in view coordinates.
 */
public class CropView extends View {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix imageMatrix = new Matrix();
    private Bitmap bitmap;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        updateMatrix();
        invalidate();
    }

    /**
     * Turns the photo by the given degrees (clockwise) and fits it again.
     */
    public void rotate(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees);
        setBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
    }

    /**
     * The matrix that places the photo in this view (translation = photo's left/top).
     */
    @Override
    public Matrix getMatrix() {
        return new Matrix(imageMatrix);
    }

    /**
     * The part of the photo under the frame (view coordinates), or null without a photo.
     */
    public Bitmap crop(RectF frame) {
        if (bitmap == null || frame == null) {
            return null;
        }
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        RectF src = new RectF(frame);
        inverse.mapRect(src);
        int left = Math.max(0, (int) src.left);
        int top = Math.max(0, (int) src.top);
        int right = Math.min(bitmap.getWidth(), (int) src.right);
        int bottom = Math.min(bitmap.getHeight(), (int) src.bottom);
        if (right <= left || bottom <= top) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    public Bitmap cropBitmap(RectF frame) {
        return crop(frame);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        imageMatrix.reset();
        int w = getWidth();
        int h = getHeight();
        if (bitmap == null || w == 0 || h == 0) {
            return;
        }
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate((w - bitmap.getWidth() * scale) / 2f, (h - bitmap.getHeight() * scale) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, imageMatrix, paint);
        }
    }
}
