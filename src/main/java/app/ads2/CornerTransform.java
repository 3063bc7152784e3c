/*
 * Rounds the corners of bitmaps Glide loads, using a radius fixed in pixels when the object is
 * built. equals, hashCode and the disk cache key all come from that pixel radius plus a constant
 * id. So Glide treats two instances with the same pixel radius as one transformation and shares
 * their cached output.
 */
package app.ads2;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Image transform with rounded corners; the radius is given in dp.
 */
public class CornerTransform extends BitmapTransformation {
    private static final String ID = "app.ads2.CornerTransform";
    private final int radius;

    public CornerTransform(Context context, int radiusDp) {
        // Converts dp to px, rounding to the nearest pixel: 5 dp at density 1.5 is 7.5 + 0.5 =
        // 8.0, which truncates to 8. Any result below 1, such as from 0 dp, is raised to 1.
        radius = Math.max(1, (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Must stay in step with equals: the key includes the radius, so bitmaps rounded with
        // different radii never share a disk cache entry.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
