/*
 * Overloads that load images from a resource id, a drawable, or a URL with size, corner,
 * placeholder and error options; preload a URL; and fill an image view inside a notification's
 * RemoteViews.
 */
package vch.qqf.common.loader;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RemoteViews;

/**
 * 宿主提供的图片加载实现，由 QfqImageUtil.init 设置。
 */
public interface QfqImageLoader {

    void load(ImageView imageView, int resId);

    void preload(Context context, String url, int widthAndHeight);

    void load(ImageView imageView, Drawable drawable);

    void load(Context context, int notificationId, Notification notification, RemoteViews contentView, int viewId, String imgUrl);

    void load(ImageView imageView, String imgUrl, int width, int height, int corners, int placeholder, int error);
}
