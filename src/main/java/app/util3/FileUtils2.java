/*
 * Reads a whole asset file into a UTF-8 string, giving null for a null argument or any read
 * failure.
 */
package app.util3;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils2 {
    /** The UTF-8 text of an asset file, or null when it cannot be read. */
    public static String readAssetText(Context context, String path) {
        if (context == null || path == null) {
            return null;
        }
        // Try-with-resources closes the asset stream on both success and failure.
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Stops at end of stream, when read returns -1.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
