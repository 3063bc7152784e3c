// Stand-in for the scanner SDK's scan controller (camera + barcode decoding page), which no
// registry serves. It opens no scan page: every scan ends at once with an error result.
package scanner;

import android.app.Activity;
import android.content.Intent;

public final class ScanControl {

    /** Result of one scan: code 0 success (INTENT_KEY_RESULT_SUCCESS), 1 error (INTENT_KEY_RESULT_ERROR), 2 cancelled. */
    public interface ResultCallback {
        void onResult(int code, Intent data);
    }

    private ScanControl() {
    }

    public static void startScan(Activity activity, Object config, ResultCallback callback) {
        if (callback != null) {
            Intent data = new Intent();
            data.putExtra("INTENT_KEY_RESULT_ERROR", "Scanner not available in this build");
            callback.onResult(1, data);
        }
    }

    public static void closeScanPage() {
    }

    public static void openAlbum() {
    }

    public static boolean isLightOn() {
        return false;
    }

    public static void openLight() {
    }

    public static void closeLight() {
    }
}
