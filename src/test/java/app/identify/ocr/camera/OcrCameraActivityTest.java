/*
 * Tests OcrCameraActivity's album path. The camera screen is launched through
 * OcrCameraActivity.launch from a host activity and built from the intent that launch recorded.
 * Tapping the album button is expected to start AlbumSelectActivity for a result with
 * maxSelectCount 10. Returning two FileItems then leaves two items in ItemRegistry, and tapping
 * complete starts OcrIdentifyActivity. Glide tags are reset after the test.
 */
package app.identify.ocr.camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import belleto.cmilnonh4.tcbchmsl9.agrt1.dofobmcg9.FileItem;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.ShadowMMKV;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ServiceRegistry;
import app.identify.GlideTagReset;
import app.registry.ItemRegistry;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class OcrCameraActivityTest {

    @After
    public void forgetImageRequests() {
        GlideTagReset.reset();
    }

    @Test
    public void albumPicksFillTheFreeSlotsAndCompleteOpensTextIdentify() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        Utils.init(app); // permission checks look at this test's app
        // Granting image-read permission up front lets the album tap open the picker directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OcrCameraActivity.launch(host);
        // Building the camera from the recorded intent gives it the same extras launch() put
        // there.
        OcrCameraActivity camera = Robolectric.buildActivity(OcrCameraActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        camera.findViewById(R.id.iv_album).performClick();
        // The picker is started for a result, so it is read with getNextStartedActivityForResult
        // rather than getNextStartedActivity.
        Intent album = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(AlbumSelectActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(10, album.getIntExtra("maxSelectCount", -1));

        // The picker's reply is fed straight into onActivityResult under the key selectAlbumData,
        // with 9000 and 9001 passed as the request and result codes.
        Intent picked = new Intent().putExtra("selectAlbumData",
                new ArrayList<>(Arrays.asList(new FileItem("/sdcard/a.jpg"), new FileItem("/sdcard/b.jpg"))));
        camera.onActivityResult(9000, 9001, picked);
        // Waits for the items to reach the registry, which idling alone does not guarantee. It
        // tries up to 100 rounds of 20 ms (about 2 seconds), then idles once more before
        // asserting.
        for (int i = 0; i < 100 && ItemRegistry.getInstance().getItems().size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ItemRegistry.getInstance().getItems().size());

        camera.findViewById(R.id.tv_complete).performClick();
        assertEquals(OcrIdentifyActivity.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
    }
}
