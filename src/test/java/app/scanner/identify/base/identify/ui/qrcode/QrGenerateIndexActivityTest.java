/*
 * Follows the QR feature from its entry to the creator. Starting feature 1 opens the generator,
 * whose create button stores the entered text and opens CreateQrCodeActivity. The key-value store
 * is the hand-off between the two screens, under the same key the creator reads.
 */
package app.scanner.identify.base.identify.ui.qrcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mmkv.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import ai.vision.AuditRecord;
import app.api.ServiceRegistry;
import app.camera.image.KeyValueStore;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class QrGenerateIndexActivityTest {

    @Test
    public void qrFeatureOpensTheGeneratorWhichHandsTheTextToTheCreator() {
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Feature id 1 is the one expected to launch the QR generator.
        AuditRecord.getInstance().startFeature(home, 1);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(QrGenerateIndexActivity.class.getName(), opened.getComponent().getClassName());
        QrGenerateIndexActivity generator = Robolectric.buildActivity(QrGenerateIndexActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();

        ((EditText) generator.findViewById(R.id.et_content)).setText(" wifi:home ");
        generator.findViewById(R.id.tv_create_qr_code).performClick();

        assertEquals(CreateQrCodeActivity.class.getName(),
                shadowOf(generator).getNextStartedActivity().getComponent().getClassName());
        assertEquals("wifi:home", KeyValueStore.getInstance().get("CREATE_QR_CODE_CONTENT_KEY"));
    }
}
