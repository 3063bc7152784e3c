/*
 * Implements a scratch-off brush: a transparent stroke paint with a named xfermode draws onto an
 * offscreen ARGB bitmap that starts filled with a colour or with the view's cached image, and a
 * worker HandlerThread measures how much of it has been cleared. Callers need parseAttributes
 * first, because it creates weightParam, which initBitmap reads. They also need setView before
 * initBitmap. startWipe schedules a check on the worker; once the cleared share reaches
 * clear_percent the brush is marked finished and progress is reported under the brush name.
 * recycle stops the worker and frees the bitmap.
 */
package app.brush;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.zk.adengine.lk_view.g;

import org.xmlpull.v1.XmlPullParser;

import app.bitmap.BitmapSource;
import expr.Coordinate;
import host.BrushHost;
import app.xfer.XfermodeFactory;

public class WipeBrush implements Coordinate.ParameterListener {

    private Bitmap bitmap;
    private Canvas canvas;
    private int fillColor;
    public Paint strokePaint;
    private boolean canvasDrawn;
    private boolean recycled;
    private g view;
    public BrushHost host;
    /**
     * Volatile so a value set by wipeTask on the worker thread is visible to isFinished callers on
     * other threads.
     */
    private volatile boolean finished = false;
    private Coordinate weightParam;
    private String xfermodeName;
    private String brushName;
    private Coordinate clearPercent;
    private Handler handler;
    private HandlerThread thread;
    /**
     * Counts pixels whose ARGB value is 0 (fully transparent) and reports the cleared share as a
     * whole percent; e.g. 3100 cleared pixels of a 100x50 bitmap give 62, which meets a
     * clear_percent of 60, so finished is set, the view is redrawn and 100 is reported.
     */
    private Runnable wipeTask = new Runnable() {
        @Override
        public void run() {
            if (bitmap != null && !bitmap.isRecycled() && view != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int total = width * height;
                float totalPixel = total;
                float clearPixel = 0;
                Bitmap sourceBitmap = bitmap;
                int[] pixels = new int[total];
                sourceBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                for (int x = 0; x < width; x++) {
                    for (int y = 0; y < height; y++) {
                        if (pixels[x + y * width] == 0) {
                            clearPixel++;
                        }
                    }
                }

                // With no cleared pixel nothing is reported, so a progress of 0 is never sent.
                if (clearPixel <= 0 || totalPixel <= 0) {
                    return;
                }

                // Integer truncation: 59.9 percent is reported as 59 and does not reach a
                // threshold of 60.
                int percent = (int) (clearPixel * 100 / totalPixel);
                reportProgress(percent);
                if (percent >= clearPercent.getValue()) {
                    finished = true;
                    view.postInvalidate();
               reportProgress(100);
                }
            }
        }
    };


    /**
     * Progress goes out only for brushes that had a name attribute, under the key name + ".wipe".
     */
    private void reportProgress(int percent) {
        if (!TextUtils.isEmpty(brushName)) {
            host.reporter.report(brushName + ".wipe", "" + percent);
        }
    }


    @Override
    public void onParameterChanged(String p, float v) {
        if (p == null) {
            return;
        }
        // Only weight changes are applied, and only once parseAttributes has assigned weightParam.
        if (p.equals("weight") && weightParam != null) {
            strokePaint.setStrokeWidth(v);
        }
    }

    public WipeBrush(BrushHost host) {
        this.host = host;
        host.listeners.add(this);
        // Each brush owns its own worker thread, used both for the pixel check and for freeing the
        // bitmap.
        thread = new HandlerThread("brush_paint");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /**
     * 首次调用时把视图当前图片绘制到画布上，返回笔刷位图
     */
    public Bitmap loadCachedBitmap() {
        if (!canvasDrawn) {
            Bitmap cached = view.㹅.getBitmap();
            if (cached != null) {
                canvas.drawBitmap(cached, 0, 0, null);
                canvasDrawn = true;
            }
        }
        return bitmap;
    }

    public void startWipe() {
        // Dropping pending work first coalesces rapid calls, so only one check runs, 50 ms after
        // the last call.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(wipeTask, 50);
    }

    public void setView(g view) {
        this.view = view;
    }

    public void initBitmap() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setAlpha(0);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);
        // weightParam is created in parseAttributes, so that must have run before this.
        strokePaint.setStrokeWidth(weightParam.getValue());
        strokePaint.setXfermode(XfermodeFactory.getXfermode(xfermodeName));
        BitmapSource source = view.㹅;
        if (source != null) {
            bitmap = Bitmap.createBitmap(source.getWidth(), view.㹅.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            // A fillColor of 0, whether the attribute was absent or parsed to fully transparent
            // black, falls through to copying the view's cached image instead.
            if (fillColor != 0) {
                canvas.drawColor(fillColor);
            } else {
                Bitmap cached = view.㹅.getBitmap();
                if (cached != null) {
                    canvas.drawBitmap(cached, 0, 0, null);
                    // Marks the copy done so loadCachedBitmap does not draw it again; if the cache
                    // is still null here, loadCachedBitmap retries on its first call.
                    canvasDrawn = true;
                }
            }
        }
        view.invalidate();
    }

    public Canvas getCanvas() {
        return canvas;
    }

    /**
     * Safe to call repeatedly. Afterwards wipeTask no longer runs and the bitmap is recycled on the
     * worker thread once any running check has finished.
     */
    public void recycle() {
        if (recycled) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        final Bitmap toRecycle = bitmap;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (toRecycle != null && !toRecycle.isRecycled()) {
                    toRecycle.recycle();
                }
            }
        });
        // quitSafely still runs messages already queued, which is why the recycle runnable posted
        // just above is not lost.
        thread.quitSafely();
        canvas = null;
        // Set last, so any later call returns at the top without posting to the quit thread.
        recycled = true;
    }

    public Paint getPaint() {
        return strokePaint;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean parseAttributes(XmlPullParser parser) {
        try {
            brushName = parser.getAttributeValue(null, "name");
            String value = parser.getAttributeValue(null, "weight");
            weightParam = new Coordinate(host, "weight", value, 0f, this, true);
            String percent = parser.getAttributeValue(null, "clear_percent");

            clearPercent = new Coordinate(host, "clear_percent", percent, 60f, this, false);
            String color = parser.getAttributeValue(null, "color");
            String xfermode = parser.getAttributeValue(null, "xfermode");
            // Color.parseColor throws on an unrecognised string; the catch below then also skips
            // the clamping and xfermode steps that follow.
            if (!TextUtils.isEmpty(color)) {
                fillColor = Color.parseColor(color);
            }

            // Values above 100 are capped at 100 and 0 becomes 60; negative values are left as
            // they are.
            if (clearPercent.getValue() > 100) {
                clearPercent.setValue(100f);
            } else if (clearPercent.getValue() == 0) {
                clearPercent.setValue(60f);
            }
            if (!TextUtils.isEmpty(xfermode)) {
                xfermodeName = xfermode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true whether or not parsing failed.
        return true;
    }
}
