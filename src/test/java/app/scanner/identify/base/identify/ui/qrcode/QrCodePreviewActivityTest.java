/*
 * Covers both ends of the QR flow: building a code from typed text and previewing it, and showing
 * and copying a scanned result. In the first test the creator takes its initial content from the
 * key-value store, and the text tab's fragment receives the typed text. The complete button's
 * intent is then used to build the preview. The second test builds the scan result screen straight
 * from an intent carrying the decoded text in IDENTIFY_QR_CODE_RESULT_DATA.
 */
package app.scanner.identify.base.identify.ui.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import app.identify.fragment.QrContentFragment;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class QrCodePreviewActivityTest {

    @Test
    public void finishedCodeIsPreviewedWithTheTextTypedUnderIt() {
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        KeyValueStore.getInstance().put("CREATE_QR_CODE_CONTENT_KEY", "preview me");
        CreateQrCodeActivity create = Robolectric.buildActivity(CreateQrCodeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // Selecting the text radio button brings a QrContentFragment into the fragment manager.
        // The stream picks it out from the other fragments, and get() throws, failing the test, if
        // it is absent.
        create.findViewById(R.id.rb_text).performClick();
        QrContentFragment text = (QrContentFragment) create.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof QrContentFragment).findFirst().get();
        ((EditText) text.getView().findViewById(R.id.et_content)).setText("my shop");
        // Lets work posted by the text change run before the complete button is clicked.
        ShadowLooper.idleMainLooper();
        create.findViewById(R.id.tv_complete).performClick();
        Intent opened = shadowOf(create).getNextStartedActivity();
        assertEquals(QrCodePreviewActivity.class.getName(), opened.getComponent().getClassName());
        // The preview is built from the exact intent the creator started, so whatever the creator
        // put in it reaches the preview.
        QrCodePreviewActivity preview = Robolectric.buildActivity(QrCodePreviewActivity.class, opened).setup().get();

        // The typed text my shop, not the stored preview me, is what appears under the code.
        assertEquals("my shop", ((TextView) preview.findViewById(R.id.tv_content)).getText().toString());
        assertNotNull(((ImageView) preview.findViewById(R.id.iv_qr_code)).getDrawable());
    }

    @Test
    public void scannedTextIsShownAndCopied() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        Intent intent = new Intent(app, ScanQrResultActivity.class)
                .putExtra("IDENTIFY_QR_CODE_RESULT_DATA", "https://example.org/x");
        ScanQrResultActivity result = Robolectric.buildActivity(ScanQrResultActivity.class, intent).setup().get();

        assertEquals("https://example.org/x", ((TextView) result.findViewById(R.id.tv_content)).getText().toString());
        // Copy places the shown text on the system clipboard as the first item of the primary
        // clip.
        result.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.org/x", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
