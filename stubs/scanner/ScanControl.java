// Stand-in for the scanner SDK's scan controller (camera + barcode decoding page), which no
// registry serves. Its scan page has no camera: it shows the app's action menu from the config, and
// a picture picked through the menu's album button is decoded with ZXing and reported to the scan's
// callback. The torch is not driven.
package scanner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.maning.mlkitscanner.scan.model.MNScanConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import menu.ScanMenuCallback;

public final class ScanControl {

    /** Result of one scan: code 0 success (INTENT_KEY_RESULT_SUCCESS), 1 error (INTENT_KEY_RESULT_ERROR), 2 cancelled. */
    public interface ResultCallback {
        void onResult(int code, Intent data);
    }

    private static Activity activity;
    private static Dialog page;
    private static ResultCallback resultCallback;

    private ScanControl() {
    }

    public static void startScan(Activity activity, Object config, ResultCallback callback) {
        ScanControl.activity = activity;
        resultCallback = callback;
        page = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (config instanceof MNScanConfig && ((MNScanConfig) config).getCustomShadeViewLayoutID() != 0) {
            MNScanConfig scanConfig = (MNScanConfig) config;
            View menu = View.inflate(activity, scanConfig.getCustomShadeViewLayoutID(), null);
            page.setContentView(menu);
            if (scanConfig.getCustomViewBindCallback() instanceof ScanMenuCallback) {
                ((ScanMenuCallback) scanConfig.getCustomViewBindCallback()).onInflate(menu);
            }
        }
        page.setOnCancelListener(dialog -> closeScanPage());
        page.show();
    }

    public static void closeScanPage() {
        finish(2, new Intent());
    }

    /** Picks a picture; the codes read from it end the scan. */
    public static void openAlbum() {
        if (!(activity instanceof ComponentActivity)) {
            return;
        }
        ComponentActivity host = (ComponentActivity) activity;
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String>[] album = new ActivityResultLauncher[1];
        album[0] = host.getActivityResultRegistry().register("scanner.album", new ActivityResultContracts.GetContent(), uri -> {
            album[0].unregister();
            if (uri != null) {
                finish(0, new Intent().putStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS", decode(host, uri)));
            }
        });
        album[0].launch("image/*");
    }

    /** The text of the code in the picture; empty when none can be read. */
    private static ArrayList<String> decode(Context context, Uri uri) {
        ArrayList<String> texts = new ArrayList<>();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                texts.add(new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(width, height, pixels)))).getText());
            }
        } catch (IOException | ReaderException e) {
            // no readable code
        }
        return texts;
    }

    private static void finish(int code, Intent data) {
        ResultCallback callback = resultCallback;
        if (page != null) {
            page.dismiss();
        }
        page = null;
        activity = null;
        resultCallback = null;
        if (callback != null) {
            callback.onResult(code, data);
        }
    }

    public static boolean isLightOn() {
        return false;
    }

    public static void openLight() {
    }

    public static void closeLight() {
    }
}
