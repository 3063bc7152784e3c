/*
 * Runs one background download of an update APK. onStartCommand finds the URL among the intent's
 * extras and starts a worker thread that streams it to a .part file. The worker renames that file
 * to update.apk in the app's external Downloads folder and hands its path to
 * FeatureGate.openFileWithIntent. The worker field marks a running download: commands that arrive
 * meanwhile are dropped, and the worker clears the field and stops the service when it ends.
 */
package client.sdk.core.download;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.device2.FeatureGate;

/**
 * Downloads the update APK named by UpdateDialog and opens the system installer on it. The URL
 * comes as the intent's string extra; one download runs at a time.
 */
public class DownloadService extends Service {

    private static final String TAG = "DownloadService";
    private volatile Thread worker;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = apkUrl(intent);
        // With no URL, or with a download already running, the command is dropped; the service is
        // stopped here only when idle, since a running worker stops it itself.
        if (url == null || worker != null) {
            if (worker == null) stopSelf(startId);
            return START_NOT_STICKY;
        }
        // The file name is fixed, so each new download replaces the previous APK.
        File target = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        worker = new Thread(() -> {
            try {
                download(url, target);
                FeatureGate.openFileWithIntent(getApplicationContext(), target.getAbsolutePath(), null);
            } catch (Exception e) {
                Log.e(TAG, "download failed: " + e.getMessage());
            } finally {
                // Cleared before stopSelf so a later start command can begin a new download,
                // whether this one succeeded or failed.
                worker = null;
                stopSelf();
            }
        });
        worker.start();
        return START_NOT_STICKY;
    }

    /** The intent's one string extra (UpdateDialog passes the APK URL alone). */
    static String apkUrl(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) return null;
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            // The first non-empty string value found is taken, whatever its key.
            if (value instanceof String && !((String) value).isEmpty()) return (String) value;
        }
        return null;
    }

    static void download(String url, File target) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        try {
            // Any status outside 200–299 fails: 404 / 100 gives 4 and throws, while 206 / 100
            // gives 2 and passes.
            if (conn.getResponseCode() / 100 != 2) {
                throw new IllegalStateException("HTTP " + conn.getResponseCode());
            }
            // Bytes go to a side file first, so update.apk only appears once the stream has been
            // read to its end.
            File part = new File(target.getPath() + ".part");
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            // renameTo reports failure by returning false, so it is turned into an exception here
            // and logged by the worker.
            if (!part.renameTo(target)) throw new IllegalStateException("rename failed");
        } finally {
            conn.disconnect();
        }
    }
}
