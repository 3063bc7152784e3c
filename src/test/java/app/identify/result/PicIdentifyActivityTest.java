/*
 * Runs the whole album-photo path for type 4 against the vision server rule. A green 200x150 PNG
 * is written to the cache directory and handed to the picking screen as an album result.
 * Confirming the crop must start the result screen with the same type, and that screen, built from
 * the started intent, must show the name "sample". MMKV is shadowed and reset after each test so
 * stored tokens and counters stay local.
 */
package app.identify.result;

import static app.identify.MainLooperWait.awaitStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.ShadowMMKV;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ServiceRegistry;
import app.identify.GlideTagReset;
import app.identify.VisionServer;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class PicIdentifyActivityTest {
    /**
     * The JUnit rule gives the test a local vision server; it is started explicitly at the top of
     * the test rather than by the rule alone.
     */
    @Rule
    public final VisionServer server = new VisionServer();

    @After
    public void tearDown() throws Exception {
        // Image request tags and shadowed MMKV contents are both cleared, since either would leak
        // into later tests in the same process.
        GlideTagReset.reset();
        ShadowMMKV.reset(); // quotas and counters written here stay out of other tests
    }

    @Test
    public void albumPhotoOfAPlantIsCroppedRecognisedAndShownOnTheResultScreen() throws Exception {
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        // An access token is stored under the key the screen reads before the activity exists, so
        // recognition can go straight to the request.
        MMKV.defaultMMKV().encode("IMG_TOKEN_KEY", "{\"access_token\":\"t\",\"expires_in\":7200,\"expiresTime\":-1}");
        File photo = new File(app.getCacheDir(), "album.png");
        // The picture is a plain 200x150 green fill; only its being a decodable image matters
        // here, as the recognised name comes from the server.
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Intent intent = new Intent(app, PicIdentifyActivity.class).putExtra("IDENTIFY_TYPE", 4);
        PicIdentifyActivity activity = Robolectric.buildActivity(PicIdentifyActivity.class, intent).setup().get();
        // The photo comes back as if the album picker had returned it with RESULT_OK and the file
        // URI as data, using the request code this screen answers.
        activity.onActivityResult(4000, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Idling lets the photo load into the crop view before confirm is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_confirm).performClick();

        // Recognition completes asynchronously, so the helper waits until a start is recorded
        // instead of reading it at once.
        Intent started = awaitStart(activity);
        assertNotNull(started);
        assertEquals(IdentifyResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getIntExtra("IDENTIFY_TYPE", -1));
        // The result screen is built from the very intent that was started, so whatever extras the
        // picking screen attached are what it reads.
        IdentifyResultActivity result = Robolectric.buildActivity(IdentifyResultActivity.class, started).setup().get();
        assertEquals("sample", ((TextView) result.findViewById(R.id.tv_result_name)).getText().toString());
    }
}
