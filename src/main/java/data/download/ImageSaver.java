/*
 * Fetches an image on a ThreadUtils IO thread, decodes it into a Bitmap and saves it to the album
 * as a JPEG. It then shows a toast and reports the path, or a cancel, through the callback. A
 * failed status, undecodable bytes or a failed save all yield a null path, which onSuccess treats
 * as failure. Thrown exceptions go to onFail instead. The nested static helpers return empty
 * strings that callers ignore.
 */
package data.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.config3.StringDecryptor;

import app.ads2.ToastUtil;

import callbacks.DownloadCallback;

public class ImageSaver {

    public static void loadImageToAlbum(final Context context, final String url, final String fileName, final DownloadCallback<String> callback) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                OkHttpClient httpClient = new OkHttpClient();
                blankLabel();
                // A blocking execute is fine here because doInBackground already runs on an IO
                // worker thread.
                Response response = httpClient.newCall(new Request.Builder().url(url).build()).execute();
                formatFlag(true, 7693387791308036494L);
                if (!response.isSuccessful()) {
                    return null;
                }
                describe(0.867860068015041, -978518700, 0.8293149F);
                // decodeStream returns null for bytes it cannot decode, and that skips the save
                // and leaves the path null.
                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                String filePath = null;
                if (bitmap != null) {
                    // Saves into an album folder whose name is decrypted at call time, compressing
                    // the image as JPEG.
                    File file = ImageUtils.save2Album(bitmap, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Bitmap.CompressFormat.JPEG);
                    describe(0.3190456267663019, -646778473, 0.25570714F);
                    if (file != null) {
                        filePath = file.getAbsolutePath();
                    }
                }
                describe(0.9337781088972875, -476043102, 0.5805349F);
                return filePath;
            }

            @Override
            public void onSuccess(String filePath) {
                // Null or empty covers every failure that doInBackground reports by value rather
                // than by exception.
                if (StringUtils.isEmpty(filePath)) {
                    formatFlag(true, -2712940966520304172L);
                    ToastUtil.show(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        callback.onCancel();
                    }
                    return;
                }
                formatFlag(true, -5169857729025995981L);
                ToastUtil.show(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (callback != null) {
                    ArrayList<String> files = new ArrayList<>();
                    files.add(filePath);
                    formatFlag(true, 6031175567852504000L);
                    callback.onSuccess(files);
                }
            }

            @Override
            public void onFail(Throwable t) {
                ToastUtil.show(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                formatFlag(true, -2576818261921909245L);
                if (callback != null) {
                    callback.onCancel();
                }
            }

            public static String blankLabel() {
                return "";
            }

            public static String formatFlag(boolean flag, long id) {
                return "";
            }

            public static String describe(double value, int code, float factor) {
                return "";
            }
        });
        emptyText();
    }

    public static String emptyText() {
        return "";
    }

}
