/*
 * Starts AdSdk with a logged-in session and collects what InitCallback reports once the main
 * looper is drained. Exactly one callback must arrive, and it must be a success. The test then
 * reads AdSdkManager's singleton state: a config object is stored, yet isConfigValid and
 * isAftEnabled both stay false.
 */
package app.adinit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.mmkv.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import adsdk.AdSdk;
import adsdk.InitCallback;
import adsdk.UserSession;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class AdSdkManagerTest {

    @Test
    public void startRegistersTheDeviceAndKeepsTheUnsignedAdConfigOff() {
        // Records every callback, so a doubled or mixed answer shows up in the size check.
        final List<String> results = new ArrayList<>();
        UserSession session = new UserSession.Builder().withToken("token-1").withUserId("user-1")
                .withLoggedIn(true).build();

        AdSdk.startWithCallback(RuntimeEnvironment.getApplication(), session, new InitCallback() {
            @Override
            public void onInitFail(int code, String message) {
                results.add("fail");
            }

            @Override
            public void onInitSuccess() {
                results.add("ok");
            }
        });
        // Runs queued main-thread work so the callback has had its chance to fire before the
        // results are counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertEquals("ok", results.get(0));
        // the server's answer is kept, but its ft/aft flags count only with a matching signature
        assertNotNull(AdSdkManager.getInstance().getAdConfig());
        assertFalse(AdSdkManager.getInstance().isConfigValid());
        assertFalse(AdSdkManager.getInstance().isAftEnabled());
    }
}
