/*
 * Sends image loads to a loader that the host sets once through init. Until that happens, and
 * whenever the view is null, every load call returns without doing anything.
 */
package vch.qqf.common.utils;

import android.widget.ImageView;

import vch.qqf.common.loader.QfqImageLoader;

/**
 * 图片加载入口，交给宿主设置的 QfqImageLoader。
 */
public class QfqImageUtil {

    /**
     * Volatile so that a loader set on one thread is visible to loads on other threads.
     */
    private static volatile QfqImageLoader imageLoader;

    public static void init(QfqImageLoader loader) {
        imageLoader = loader;
    }

    public static void load(ImageView imageView, String url) {
        // Passes zero for size, corners and placeholder; a zero placeholder means none.
        load(imageView, url, 0, 0, 0, 0);
    }

    /**
     * @param placeholder 加载中与加载失败时显示的图片，0 为不设置
     */
    public static void load(ImageView imageView, String url, int width, int height, int corners, int placeholder) {
        // Copied into a local so the null check and the call below use the same instance, even if
        // init runs in between.
        QfqImageLoader loader = imageLoader;
        if (loader == null || imageView == null) {
            return;
        }
        // The single placeholder fills both image slots, so the same picture shows while loading
        // and after a failure.
        loader.load(imageView, url, width, height, corners, placeholder, placeholder);
    }
}
