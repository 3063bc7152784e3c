/*
 * Robolectric tests of the "what is this" camera screen: a photo is handed in through
 * onActivityResult, the confirm button sends it, and the test checks where the flow ends. The
 * first test runs against the VisionServer rule and follows the started ScanResultActivity to its
 * name field. The second points the vision.server system property at a port where nothing listens
 * and checks that the loading dialog appears and is later removed. Both store an access token in
 * MMKV and register the app services before building the screen.
 */
package app.audit.identify;

import static app.identify.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.ShadowMMKV;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import ai.vision.HistoryManager;
import app.api.ServiceRegistry;
import app.identify.VisionServer;
import loading.dialog.LoadingDialog;
import vch.qfq.raise_chickens.R;

/** "What is this": a picked photo is cropped, sent to the recognition server and its best answer shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class IdentifyCameraActivityTest {
    @Rule
    public final VisionServer server = new VisionServer();

    @Test
    public void pickedPhotoIsRecognisedAndItsTopResultShown() throws Exception {
        // The history database is initialised here but not in the failure test, which never gets
        // as far as a result.
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        HistoryManager.getInstance().initDatabase(app);
        server.start();
        MMKV.defaultMMKV().encode("IMG_TOKEN_KEY", "{\"access_token\":\"token\"}");
        File photo = new File(app.getCacheDir(), "photo.jpg");
        // A 400 by 300 green JPEG gives the crop step a non-square image to work on.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        ImageUtils.save(bitmap, photo, Bitmap.CompressFormat.JPEG);

        // The screen is built without an intent; the photo arrives only through the picker reply
        // below.
        IdentifyCameraActivity camera = Robolectric.buildActivity(IdentifyCameraActivity.class).setup().get();
        camera.onActivityResult(4000, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Idling lets the picked photo reach the crop view before confirm is tapped.
        ShadowLooper.idleMainLooper();
        camera.findViewById(R.id.tv_confirm).performClick();
        // The recognition reply comes back later than the click, so the test polls until a started
        // activity shows up.
        waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null);

        Intent opened = shadowOf(camera).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), opened.getComponent().getClassName());
        // The result screen is built from the exact intent the camera screen started, so it reads
        // the same extras.
        ScanResultActivity result = Robolectric.buildActivity(ScanResultActivity.class, opened).setup().get();
        // "sample object" is the name the test expects as the top result of the server's reply.
        assertEquals("sample object", ((TextView) result.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aPhotoThatCannotBeSentClosesTheLoading() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        // Port 1 on the loopback address has no listener, so sending the photo fails.
        System.setProperty("vision.server", "http://127.0.0.1:1"); // nothing listens there
        MMKV.defaultMMKV().encode("IMG_TOKEN_KEY", "{\"access_token\":\"token\"}");
        File photo = new File(app.getCacheDir(), "photo.jpg");
        ImageUtils.save(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888), photo, Bitmap.CompressFormat.JPEG);

        IdentifyCameraActivity camera = Robolectric.buildActivity(IdentifyCameraActivity.class).setup().get();
        camera.onActivityResult(4000, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowLooper.idleMainLooper();
        camera.findViewById(R.id.tv_confirm).performClick();
        // After one idle the loading dialog must already be showing, before the failure has been
        // reported.
        ShadowLooper.idleMainLooper();
        assertTrue(loading(camera));
        // The polling ends once the failed send has removed the dialog, and the next assert
        // confirms it stays gone.
        waitFor(() -> !loading(camera));
        assertFalse(loading(camera));
    }

    /**
     * The dialog counts as showing while any fragment in the activity's fragment manager is a
     * LoadingDialog.
     */
    private static boolean loading(IdentifyCameraActivity camera) {
        return camera.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoadingDialog);
    }
}
