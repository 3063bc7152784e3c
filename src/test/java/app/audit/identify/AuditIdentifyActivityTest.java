/*
 * Robolectric test of the animal/plant identify screen against a local recognition server (the
 * VisionServer rule): a photo picked from the album leads to the result screen, and once three
 * identify records dated today exist, tapping the album opens nothing. The app services, the
 * history database, the media-read permission and an access token in MMKV are all set up before
 * any activity is built. A plain home activity calls the screen's static start, and the test
 * builds the screen from the intent that call produced. It then plays the album's reply by calling
 * onActivityResult itself.
 */
package app.audit.identify;

import static app.identify.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.blankj.utilcode.util.ImageUtils;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.ShadowMMKV;

import java.io.File;
import java.util.concurrent.TimeUnit;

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
import app.data.entity.UserSetting;
import app.identify.VisionServer;
import app.module.identify.base.identify.audit.result.AuditResultActivity;
import vch.qfq.raise_chickens.R;

/** Animal/plant identify: a picked photo goes to the recognition server and on to the result; three a day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class AuditIdentifyActivityTest {
    @Rule
    public final VisionServer server = new VisionServer();

    @Test
    public void pickedAnimalPhotoOpensTheResultUntilTheDailyLimit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        HistoryManager.getInstance().initDatabase(app);
        // Clearing the identify records starts today's count at zero, so the first pick is under
        // the limit whatever earlier tests left in the shared database.
        HistoryManager.getInstance().getIdentifyRecordDao().deleteAll();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        server.start();
        // The token is stored as a JSON text under IMG_TOKEN_KEY in the default MMKV.
        MMKV.defaultMMKV().encode("IMG_TOKEN_KEY", "{\"access_token\":\"token\"}");
        File photo = new File(app.getCacheDir(), "animal.jpg");
        // A 300 by 300 dark grey JPEG in the cache directory gives the album reply a real image
        // file to point at.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        ImageUtils.save(bitmap, photo, Bitmap.CompressFormat.JPEG);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The 5 passed here is also the last field of the records inserted further down.
        AuditIdentifyActivity.start(home, 5);
        // Building the screen from the intent that home tried to start hands it whatever extras
        // start put on that intent.
        AuditIdentifyActivity camera = Robolectric.buildActivity(AuditIdentifyActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        camera.findViewById(R.id.iv_album).performClick();
        assertNotNull(shadowOf(camera).getNextStartedActivity()); // the album
        // Request code 4000 with RESULT_OK and a file Uri plays the album returning the saved
        // photo.
        camera.onActivityResult(4000, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The result screen is not started within this call, so the test polls the main looper
        // until a started activity appears.
        waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null);
        Intent result = shadowOf(camera).getNextStartedActivity();
        assertEquals(AuditResultActivity.class.getName(), result.getComponent().getClassName());

        // Three records timestamped now, each with type 5 and a distinct path (/p0, /p1, /p2),
        // fill the three-a-day limit.
        long today = System.currentTimeMillis();
        for (long i = 0; i < 3; i++) {
            HistoryManager.getInstance().getIdentifyRecordDao().insert(new UserSetting(null, "/p" + i, today, "a", 0.5, 5));
        }
        // One second of main-looper time lets work queued so far run before the second tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        camera.findViewById(R.id.iv_album).performClick();
        // A null next activity means the tap was refused and the album was not opened this time.
        assertNull(shadowOf(camera).getNextStartedActivity());
    }
}
