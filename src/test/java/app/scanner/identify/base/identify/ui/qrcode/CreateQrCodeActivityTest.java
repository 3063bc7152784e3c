/*
 * Checks that the QR creator draws a code that decodes back to the stored text. The text goes into
 * the key-value store under CREATE_QR_CODE_CONTENT_KEY before the activity is built, because the
 * activity reads its content from there. The shown bitmap's pixels are then passed to the ZXing
 * reader and the decoded text is compared.
 */
package app.scanner.identify.base.identify.ui.qrcode;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.api.ServiceRegistry;
import app.camera.image.KeyValueStore;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class CreateQrCodeActivityTest {

    @Test
    public void showsAQrCodeThatReadsBackAsTheGivenText() throws Exception {
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        KeyValueStore.getInstance().put("CREATE_QR_CODE_CONTENT_KEY", "hello qr");
        CreateQrCodeActivity activity = Robolectric.buildActivity(CreateQrCodeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        ImageView qrView = activity.findViewById(R.id.iv_qr_code);
        Bitmap bitmap = ((BitmapDrawable) qrView.getDrawable()).getBitmap();
        // getPixels copies the bitmap row by row into an ARGB int array whose stride equals the
        // width, the layout RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns luminance into black and white modules for the reader. decode
        // throws if it finds no code, and that exception fails the test.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();

        assertEquals("hello qr", text);
    }
}
