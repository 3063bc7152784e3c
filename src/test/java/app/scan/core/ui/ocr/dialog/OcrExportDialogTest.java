package app.scan.core.ui.ocr.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.ShadowMMKV;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.api.ServiceRegistry;
import app.checkin.EventBus;
import vch.qfq.raise_chickens.R;

/**
 * Exporting recognised text offers PDF, DOC and TXT (one chosen at a time); a guest's export goes straight on (no VIP
 * check), prepares the page picture and sends it, signed, to the convert server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class OcrExportDialogTest {

    @Test
    public void guestExportPreparesThePictureForConversion() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        EventBus.getInstance().setPayAccount(null); // a guest
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OcrExportDialog dialog = new OcrExportDialog();
        Bitmap page = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        dialog.showWithImage(host.getSupportFragmentManager(), "ocrExport", page, false, null);
        ShadowLooper.idleMainLooper();
        RecyclerView formats = dialog.contentView.findViewById(R.id.rv_content);
        formats.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        formats.layout(0, 0, 1080, 400);
        assertEquals(3, formats.getChildCount());
        formats.getChildAt(2).performClick(); // TXT
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.pub_identify_4_select_icon, statusIcon(formats, 2));
        assertEquals(R.drawable.pub_identify_4_unselect_icon, statusIcon(formats, 0));

        dialog.contentView.findViewById(R.id.tv_export).performClick();
        File compressed = new File(app.getCacheDir(), "luban_cache");
        for (int i = 0; i < 250 && !hasFiles(compressed); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(hasFiles(compressed));

        // the app server's stand-in signs the upload; the convert server is not here, so the upload fails
        for (int i = 0; i < 250 && latestToast() == null; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(latestToast(), latestToast().endsWith(",转换失败请稍后重试"));
    }

    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static int statusIcon(RecyclerView formats, int index) {
        ImageView status = formats.getChildAt(index).findViewById(R.id.iv_status);
        return shadowOf(status.getDrawable()).getCreatedFromResId();
    }

    private static boolean hasFiles(File dir) {
        File[] files = dir.listFiles();
        return files != null && files.length > 0;
    }
}
