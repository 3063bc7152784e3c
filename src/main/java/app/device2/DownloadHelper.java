package app.device2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Hands a download link from a web page to the system (browser or download app). */
public class DownloadHelper {
    public static void startDownload(Context context, String url) {
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException ignored) {
            // no app can open the link
        }
    }
}
