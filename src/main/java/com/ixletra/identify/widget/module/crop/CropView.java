package com.ixletra.identify.widget.module.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows one picture fitted into the view and cuts out the part under a frame given in view
 * coordinates (the frame of the crop overlay laid over this view).
 */
public class CropView extends View {
    private static final int MAX_SIDE = 2048;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix imageMatrix = new Matrix();
    private Bitmap bitmap;

    public CropView(Context context) {
        super(context);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loads the picture at path (scaled down to at most 2048 px a side); null clears the view. */
    public void setFilePath(String path) {
        if (path == null) {
            setBitmap(null);
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        setBitmap(BitmapFactory.decodeFile(path, options));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        updateMatrix();
        invalidate();
    }

    /** Turns the picture clockwise by degrees. */
    public void rotate(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix rotation = new Matrix();
        rotation.postRotate(degrees);
        setBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true));
    }

    /** The part of the picture under frame (view coordinates), or null without a picture. */
    public Bitmap crop(Rect frame) {
        if (bitmap == null || frame == null) {
            return null;
        }
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        RectF area = new RectF(frame);
        inverse.mapRect(area);
        int left = Math.max(0, (int) area.left);
        int top = Math.max(0, (int) area.top);
        int right = Math.min(bitmap.getWidth(), (int) area.right);
        int bottom = Math.min(bitmap.getHeight(), (int) area.bottom);
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    public Bitmap cropBitmap(Rect frame) {
        return crop(frame);
    }

    /** Where the picture is drawn: scale and offset from picture to view coordinates. */
    @Override
    public Matrix getMatrix() {
        return new Matrix(imageMatrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, imageMatrix, paint);
        }
    }

    private void updateMatrix() {
        imageMatrix.reset();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        imageMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
    }
}
