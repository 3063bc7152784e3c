/*
 * Static helpers for the video proxy: picking the on-disk cache folder, guessing a MIME type from
 * a URL's extension, null checks, closing resources without throwing, and UTF-8 URL decoding.
 */
package video.proxy;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Objects;

public final class CacheUtils {


    /**
     * Prefers Android/data/<package>/cache on external storage when the medium is mounted and the
     * folder exists or can be made. Otherwise it uses the context's internal cache dir, and as a
     * last resort a path built from the package name. The returned "video-cache" child is not
     * created here.
     */
    public static File getVideoCacheDir(Context context) {
        String state = "";
        try {
            // A NullPointerException here leaves state empty, which the mounted check below treats
            // as unmounted.
            state = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
        }

        File appCacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File rootDir = new File(Environment.getExternalStorageDirectory(), "Android");
            File cacheDir = new File(new File(rootDir, "data"), context.getPackageName());
            appCacheDir = new File(cacheDir, "cache");

            if (!appCacheDir.exists()) {
                // If mkdirs fails, the external choice is dropped so the internal cache dir is
                // used instead.
                if (!appCacheDir.mkdirs()) {
                    appCacheDir = null;
                }
            }
        }

        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }

        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            String message = "Can't define system cache directory! '" + cacheDirPath + "%s' will be used.";
            appCacheDir = new File(cacheDirPath);
        }
        return new File(appCacheDir, "video-cache");
    }

    /**
     * 根据 url 推断 mime type
     */
    public static String guessMimeType(String url) {
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // Returns null when the URL has no extension. Example: a URL ending in clip.mp4 yields
        // "mp4", which the singleton maps to its video MIME type.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        return TextUtils.isEmpty(extension) ? null : mimeTypeMap.getMimeTypeFromExtension(extension);
    }

    /**
     * Returns the argument typed as Object, so callers cast it back, as ProxyCacheManager does for
     * its url and config.
     */
    public static Object requireNonNull(Object obj) {
        Objects.requireNonNull(obj);
        return obj;
    }

    /**
     * Checks left to right and throws at the first null; a null array itself also throws.
     */
    public static void requireAllNonNull(Object... objArr) {
        for (Object obj : objArr) {
            Objects.requireNonNull(obj);
        }
    }

    /**
     * Only IOException from close is swallowed; runtime exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            String message = "Error closing resource" + e.getMessage();
        }
    }

    public static String decodeUrl(String url) {
        try {
            // UTF-8 is a standard charset, so the wrapped exception is not expected; malformed
            // percent escapes still throw IllegalArgumentException. Example: "a%20b+c" decodes to
            // "a b c".
            return URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Error decoding url", e);
        }
    }

}
