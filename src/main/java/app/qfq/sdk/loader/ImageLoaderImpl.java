/*
 * Implements the SDK image loader on top of Glide, covering local resources, drawables, remote
 * URLs shown in an ImageView, background preloads and bitmaps pushed into a notification's
 * RemoteViews. Each URL method builds a RequestOptions chain with Glide's automatic disk caching.
 * Size, crop and corner options are added only when the caller's numbers are positive or non-zero,
 * and the request is then handed to Glide.
 */
package app.qfq.sdk.loader;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import app.ads2.CornerTransform;

import com.bumptech.glide.request.target.NotificationTarget;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import vch.qqf.common.loader.QfqImageLoader;

public class ImageLoaderImpl implements QfqImageLoader {

    @Override
    public void load(ImageView imageView, int resId) {
        Glide.with(imageView).load(resId).into(imageView);
    }

    @Override
    public void preload(Context context,String url, int widthAndHeight){
        RequestOptions requestOptions = new RequestOptions().skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop();
        // A non-positive size leaves Glide to choose the decode size, while a positive one such as
        // 200 requests a 200 by 200 square.
        if (widthAndHeight > 0){
            requestOptions = requestOptions.override(widthAndHeight,widthAndHeight);
        }
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .preload();
    }

    @Override
    public void load(ImageView imageView, Drawable drawable) {
        Glide.with(imageView).load(drawable).into(imageView);
    }

    @Override
    public void load(Context context, @NonNull int notificationId, @NonNull Notification notification, @NonNull RemoteViews contentView, @IdRes @NonNull int viewId, @NonNull String imgUrl){
        // NotificationTarget takes a Bitmap, so asBitmap is required. Once the bitmap loads, the
        // target sets it on viewId and re-posts the notification under notificationId.
        Glide.with(context).asBitmap().load(imgUrl).into(new NotificationTarget(context, viewId, contentView,notification,notificationId));
    }

    @Override
    public void load(ImageView imageView, String imgUrl, int width, int height,int corners, int placeholder, int error){
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        int maxWidth = imageView.getMaxWidth();
        int maxHeight = imageView.getMaxHeight();

        // An ImageView with no max size set reports Integer.MAX_VALUE, so only real limits are
        // applied.
        if (maxWidth > 0 && maxHeight > 0 && maxWidth != Integer.MAX_VALUE && maxHeight != Integer.MAX_VALUE){
            requestOptions = requestOptions.override(imageView.getMaxWidth(),imageView.getMaxHeight());
        }

        // This runs after the max-size override, so explicit sizes win. For example, a max of 300
        // by 300 with width 100 and height 80 decodes at 100 by 80.
        if (width > 0 && height > 0){
            requestOptions = requestOptions.override(width,height);
        }

        if (corners > 0){
            requestOptions = requestOptions.transform(new CornerTransform(imageView.getContext(), corners));
        }

        if(placeholder != 0){
            requestOptions = requestOptions.placeholder(placeholder);
        }

        if (error != 0){
            requestOptions = requestOptions.placeholder(error);
        }

        Glide.with(imageView).load(imgUrl).apply(requestOptions).into(imageView);

    }
}
