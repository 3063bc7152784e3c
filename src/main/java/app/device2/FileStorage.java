/*
 * Reads and writes whole UTF-8 text files by name in the shared Downloads directory. Both methods
 * resolve a name through the same helper, so text saved under a name is found again under it.
 * Failures come back as null or false rather than as exceptions.
 */
package app.device2;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Small text files in the shared Downloads folder (kept across reinstalls; needs the storage
 * permission).
 */
public class FileStorage {
    private final Context context;

    public FileStorage(Context context) {
        // The application context is kept, so an instance never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    private static File file(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }

    /** The file's text, or null when it is missing or unreadable. */
    public String readTextFromDownloads(String name) {
        File file = file(name);
        // A missing path or a directory gives null before any stream is opened.
        if (!file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized once from the length at this moment, and the loop reads until it
            // is full or the stream ends. If the file shrank meanwhile, only the bytes actually
            // read are decoded, because read bounds the String.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public boolean saveTextToDownloads(String name, String text) {
        File file = file(name);
        File dir = file.getParentFile();
        // The Downloads directory is created when it is absent; if mkdirs fails, false is returned
        // without opening the file.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // Opening the stream truncates an existing file, so the new text replaces the old text
        // entirely. The text must not be null: getBytes would throw, and only IOException is
        // caught.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
