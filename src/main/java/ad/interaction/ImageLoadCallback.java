/*
 * Receives a loaded bitmap together with the URL it came from.
 */
package ad.interaction;

import android.graphics.Bitmap;

/**
 * 图片加载完成回调接口。
 */
public interface ImageLoadCallback {
    void onImageLoaded(String url, Bitmap bitmap);
}
