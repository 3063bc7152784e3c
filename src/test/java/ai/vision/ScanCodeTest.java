/*
 * Checks the scan page's album path end to end under Robolectric. A QR code holding a known text
 * is drawn into a bitmap with ZXing and saved as a PNG in the cache directory. That file is then
 * handed back as the result of the pick intent that the photo button starts. After the main looper
 * is drained, the next started activity must be the QR result page carrying the decoded text.
 * Service registration and the read-media grant are done before the scan starts.
 */
package ai.vision;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ImageUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.api.ServiceRegistry;
import app.identify.result.QrCodeResultActivity;
import vch.qfq.raise_chickens.R;

/** Scanning a code from a picture: the album button of the scan page reads the picked picture's code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class ScanCodeTest {

    @Test
    public void pickedPictureOfAQrCodeOpensItsText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The 300 by 300 matrix is copied pixel by pixel into a bitmap, set bits black and clear
        // bits white, because a BitMatrix is not a Bitmap and cannot be saved as an image.
        BitMatrix matrix = new QRCodeWriter().encode("hello scan", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap code = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                code.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File picture = new File(app.getCacheDir(), "code.png");
        ImageUtils.save(code, picture, Bitmap.CompressFormat.PNG);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        IdentifyManager.getInstance().startScanCode(activity, false);
        // The photo button is looked up in the latest dialog, so startScanCode must have shown
        // one; clicking it starts the activity for result that the next line catches.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Replies RESULT_OK to that exact intent with a file Uri, the way a gallery app would
        // answer.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Idling runs whatever work the result queued on the main thread before the next started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(QrCodeResultActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("hello scan", opened.getStringExtra("IDENTIFY_QR_CODE_RESULT_DATA"));
    }
}
