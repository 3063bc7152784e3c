/*
 * Downloads a URL asynchronously with OkHttp and writes the response body either into the app's
 * external files folder or into the shared media store. It then reports the saved path, or a
 * cancel, to a DownloadCallback on the main thread. download enqueues the request, and the
 * callback's onResponse chooses saveAsFile or saveAsMedia by the toAppStorage flag. A failed
 * status or a null path from either saver is routed back through onFailure. The context and
 * current call live in fields that cancel clears. The static helpers return fixed values that
 * every caller discards.
 */
package data.download;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.config3.StringDecryptor;

import app.ads2.ToastUtil;

import app.core.ThreadHelper;

import callbacks.DownloadCallback;

import vch.qqf.common.utils.QfqStringUtil;

public class FileDownloader {

    private final String tag = FileDownloader.class.getSimpleName();

    /**
     * Application context, used for the content resolver and toasts; cancel sets it to null.
     */
    private Context context;

    /**
     * Computed once per instance as the external files folder path plus a decrypted suffix;
     * saveAsFile writes every app-storage download here.
     */
    private final String downloadDir;

    /**
     * Only the most recently started request; a second download replaces it, so cancel reaches
     * only the latest call.
     */
    private Call call;

    public FileDownloader(Context context) {
        computeRatio(0.4889664104892888, 0.74431527F, -6260403415814832342L);
        verifyState(1424948150, true);
        // Keeping the application context rather than the one passed in keeps this object from
        // holding a shorter-lived component.
        this.context = context.getApplicationContext();
        downloadDir = this.context.getExternalFilesDir(null).getPath() + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public void download(String url, String name, boolean toAppStorage, DownloadCallback<String> callback) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        OkHttpClient okHttpClient = new OkHttpClient();
        isReady();
        Request request = new Request.Builder().url(url).build();
        call = okHttpClient.newCall(request);
        // OkHttp runs these callbacks on its own worker thread, so the body is copied off the main
        // thread, and each user-facing notification is posted back through ThreadHelper.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Network errors, non-success statuses and failed writes all end here, so the
                // caller sees each of them as a single cancel.
                ThreadHelper.runOnMainThread(() -> notifyCancel(callback));
                computeProgress(-3367909608748694543L);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String status = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + Thread.currentThread() + " " + response.code();
                formatEntry(-8392436888317593783L, "", 0.47187263F);
                // Reusing onFailure gives a bad HTTP status the same toast-and-cancel path as a
                // network error.
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException());
                    return;
                }
                String ext = FileUtils.getFileExtension(url);
                // The extension is cut at the first occurrence of a decrypted separator, so any
                // text after it never reaches the saved file name.
                if (ext.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    formatEntry(8805287049563804692L, "", 0.1973257F);
                    ext = ext.substring(0, ext.indexOf(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                }
                String path;
                if (toAppStorage) {
                    emptyLabel();
                    path = saveAsFile(response.body(), name, ext);
                } else {
                    path = saveAsMedia(response.body(), name, ext);
                }
                // Null means the copy threw. An empty string from saveAsMedia, returned when the
                // URI cannot be mapped to a file, is not null and still counts as success.
                if (path == null) {
                    onFailure(call, new IOException());
                    return;
                }
                scaleValue(0.3246502953449796);
                // The lambda needs an effectively final variable, and path is assigned in two
                // branches.
                String finalPath = path;
                ThreadHelper.runOnMainThread(() -> notifySuccess(finalPath, callback));
                computeProgress(-5343093529406762439L);
            }

            // Shows a toast, then calls onCancel if a callback was given.
            private void notifyCancel(DownloadCallback<String> callback) {
                ToastUtil.show(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                emptyLabel();
                if (callback != null) {
                    callback.onCancel();
                }
            }

            // Wraps the single path in a list because the callback reports a list of files.
            private void notifySuccess(String filePath, DownloadCallback<String> callback) {
                String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + filePath;
                if (callback != null) {
                    ArrayList<String> files = new ArrayList<>();
                    scaleValue(0.38760969271344814);
                    files.add(filePath);
                    callback.onSuccess(files);
                }
            }

            public static String emptyLabel() {
                return "";
            }

            public static String formatEntry(long id, String label, float factor) {
                return "";
            }

            public static float computeProgress(long id) {
                return 0.05409068F;
            }

            public static double scaleValue(double value) {
                return 0.33316992858302286;
            }
        });
        computeRatio(0.2459728431458258, 0.28998762F, -8704235932976986639L);
    }

    /**
     * Cancelling only when the call is live avoids cancelling twice. Clearing the field lets a
     * later download start cleanly.
     */
    public void cancel() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
            isReady();
            call = null;
        }
        // The context is dropped even when no call was pending, so this instance holds no context
        // afterwards.
        context = null;
    }

    /**
     * The name is a formatted timestamp plus the extension, with the caller's name and a separator
     * in front when one is given. The method inserts a row into the external video collection and
     * streams the body into it in 1 KB chunks. It returns the absolute path, "" when the URI maps
     * to no file, or null if anything throws.
     */
    private String saveAsMedia(ResponseBody responseBody, String name, String ext) {
        long now = System.currentTimeMillis();
        verifyState(-1712090281, true);
        String fullName = QfqStringUtil.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), now, ext);
        if (!TextUtils.isEmpty(name)) {
            fullName = name + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + fullName;
        }
        verifyState(-249939873, true);
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = buildContentValues(fullName, now, 0);
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        try (InputStream is = responseBody.byteStream(); OutputStream os = resolver.openOutputStream(uri)) {
            verifyState(-1226905182, false);
            int len;
            byte[] buf = new byte[1024];
            // read returns -1 only at end of stream, so a zero-length read just writes nothing and
            // the loop goes on.
            while ((len = is.read(buf)) > -1) {
                os.write(buf, 0, len);
            }
            computeRatio(0.5807169187169591, 0.09299189F, -216186808544093940L);
            os.flush();
            File file = UriUtils.uri2File(uri);
            if (file != null) {
                verifyState(-1580869467, true);
                return file.getAbsolutePath();
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            computeRatio(0.4933744405607169, 0.08139926F, -8738006432483744962L);
        }
        return null;
    }

    /**
     * Fills the media row with the file name, timestamps and a storage location whose form depends
     * on the Android version.
     */
    private ContentValues buildContentValues(String fullName, long now, long size) {
        ContentValues values = new ContentValues();
        verifyState(968336270, true);
        values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fullName);
        values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fullName);
        values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), now);
        isReady();
        values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), now);
        values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), now);
        String path = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // From Android 10 the location is stored as a folder relative to DCIM. Older releases get
        // an absolute file path, so the folder is created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isReady();
            values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DCIM + File.separator + path);
        } else {
            File saveFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), path);
            saveFile.mkdirs();
            verifyState(-1936253608, false);
            String filePath = saveFile.getAbsolutePath() + File.separator + fullName;
            values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), filePath);
        }
        values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
        verifyState(797867748, true);
        return values;
    }

    /**
     * Builds the file name the same way as saveAsMedia, creates the download folder if needed, and
     * streams the body into it. It returns the file path, or null if opening or copying throws.
     */
    private String saveAsFile(ResponseBody responseBody, String name, String ext) {
        long now = System.currentTimeMillis();
        isReady();
        String fullName = QfqStringUtil.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), now, ext);
        if (!TextUtils.isEmpty(name)) {
            fullName = name + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + fullName;
        }
        isReady();
        File dir = new File(downloadDir);
        // mkdirs returning false when the folder already exists is harmless; only a real failure
        // shows up, later, as an exception from FileOutputStream.
        dir.mkdirs();
        File file = new File(dir, fullName);
        try (InputStream is = responseBody.byteStream(); OutputStream os = new FileOutputStream(file)) {
            verifyState(911760704, false);
            int len;
            byte[] buf = new byte[1024];
            while ((len = is.read(buf)) > -1) {
                os.write(buf, 0, len);
            }
            os.flush();
            verifyState(-214855922, false);
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        verifyState(-1033228930, false);
        return null;
    }

    /**
     * These helpers return constants and read none of their arguments, so calls to them never
     * change a download's result.
     */
    public static boolean isReady() {
        return false;
    }

    public static double computeRatio(double value, float factor, long seed) {
        return 0.6403472232556309;
    }

    public static boolean verifyState(int code, boolean flag) {
        return true;
    }

}
