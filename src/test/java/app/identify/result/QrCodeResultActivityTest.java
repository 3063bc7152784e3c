/*
 * Checks the QR result screen. The scanned text, passed as an extra, is shown in full, and the
 * copy button puts that same text on the clipboard. When the screen is built with no such extra,
 * it finishes at once.
 */
package app.identify.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.tencent.mmkv.ShadowMMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ServiceRegistry;
import app.identify.GlideTagReset;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class QrCodeResultActivityTest {

    /**
     * Clears image request tags after the test so they do not carry into the next.
     */
    @After
    public void forgetImageRequests() {
        GlideTagReset.reset();
    }


    @Test
    public void showsAndCopiesTheScannedTextAndClosesWithoutOne() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        // The URL is passed in as the scanned text; it is only displayed and copied, and no
        // network request is made.
        Intent intent = new Intent(app, QrCodeResultActivity.class).putExtra("IDENTIFY_QR_CODE_RESULT_DATA", "https://example.org/a");
        QrCodeResultActivity activity = Robolectric.buildActivity(QrCodeResultActivity.class, intent).setup().get();

        assertEquals("https://example.org/a", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        // The clipboard is read back through the system service, so the copy is checked as the
        // platform holds it.
        activity.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.org/a", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A second screen built without the extra must already be finishing after setup, which
        // covers the empty-input case.
        assertTrue(Robolectric.buildActivity(QrCodeResultActivity.class, new Intent(app, QrCodeResultActivity.class))
                .setup().get().isFinishing());
    }
}
