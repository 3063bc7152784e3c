/*
 * Makes a smaller upright JPEG from a photo file. It first decodes at a power-of-two sample size,
 * then scales down to at most MAX_SIDE and rotates by the EXIF orientation in one matrix pass. The
 * result is written at QUALITY into the target folder, named by the rename callback or by the
 * current time. compress runs this on a new thread and posts the file or the error to the main
 * looper; a null callback is skipped.
 */
package app.camera.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rename.RenameCallback;

/**
 * Shrinks a photo to a JPEG of at most MAX_SIDE pixels on its longer side, upright by its EXIF
 * orientation, written into the given folder. Works off the main thread and reports on it.
 */
public class ImageCompressor {
    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 80;
    /**
     * Handler on the main looper; both the success and the error results are posted through it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface CompressCallback {
        void onSuccess(File file);

        void error(Throwable e);
    }

    public static void compress(Context context, File source, String targetDir, CompressCallback callback,
                                RenameCallback renameCallback) {
        new Thread(() -> {
            try {
                File out = compressNow(source, targetDir, renameCallback);
                MAIN.post(() -> {
                    if (callback != null) {
                        callback.onSuccess(out);
                    }
                });
            } catch (Throwable e) {
                // Catches Throwable, so out-of-memory errors while decoding also reach
                // callback.error rather than ending the worker thread.
                MAIN.post(() -> {
                    if (callback != null) {
                        callback.error(e);
                    }
                });
            }
        }, "image-compress").start();
    }

    static File compressNow(File source, String targetDir, RenameCallback renameCallback) throws IOException {
        if (source == null || !source.isFile()) {
            throw new IOException("no image file: " + source);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int sample = 1;
        // Doubles the sample while halving still leaves the longer side at MAX_SIDE or more, e.g.
        // 4000x3000: 4000/2 = 2000 ≥ 1920 gives sample 2, then 4000/4 = 1000 stops, so about
        // 2000x1500 is decoded.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        int degrees = new ExifInterface(source.getAbsolutePath()).getRotationDegrees();
        // Finishes the size exactly after coarse sampling, e.g. 2000x1500 gives 1920/2000 = 0.96,
        // so 1920x1440; smaller images keep scale 1.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // Skips the bitmap copy when there is neither a rotation nor a shrink.
        if (degrees != 0 || scale < 1f) {
            Matrix m = new Matrix();
            m.postScale(scale, scale);
            // Rotating after scaling keeps the longer side at MAX_SIDE whether or not width and
            // height swap.
            m.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        File dir = new File(targetDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = renameCallback != null ? renameCallback.rename(source.getAbsolutePath()) : null;
        // A null or empty name falls back to the current time in milliseconds; an existing file
        // with the same name is overwritten.
        if (name == null || name.isEmpty()) {
            name = System.currentTimeMillis() + ".jpg";
        }
        File out = new File(dir, name);
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
        }
        return out;
    }
}
