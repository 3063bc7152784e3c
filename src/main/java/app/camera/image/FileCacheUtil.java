package app.camera.image;

import android.content.Context;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ResourceUtils;

import java.io.File;

/**
 * Files of the camera and identify screens: the one shared picture file in the cache folder, new
 * picture files, and reading files and asset texts.
 */
public class FileCacheUtil {

    /** The picture file the camera screens write and the result screens read. */
    public static File getCacheFile(Context context) {
        return new File(context.getApplicationContext().getCacheDir(), "identify_pic.jpg");
    }

    /** A new picture file in the cache folder, named after the current time. */
    public static File createImageFile(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), "images");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /** The bytes of a file, or null when it cannot be read. */
    public static byte[] readBytes(String path) {
        return FileIOUtils.readFile2BytesByStream(path);
    }

    public static byte[] readFileBytes(String path) {
        return readBytes(path);
    }

    public static byte[] readFile(String path) {
        return readBytes(path);
    }

    /** The text of an asset (path under assets/), or "" when it is missing. */
    public static String readAssetFile(String assetPath) {
        return ResourceUtils.readAssets2String(assetPath);
    }

    public static String readText(String assetPath) {
        return readAssetFile(assetPath);
    }
}
