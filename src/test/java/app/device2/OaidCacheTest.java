/*
 * Calls OaidCache.requestOaid with a list as the callback and counts the answers. This is done
 * twice: once with the default OAID helper, and once with a shadow helper that claims support but
 * answers only after three seconds of idle have passed. In the second case the late answer must
 * not produce a second callback.
 */
package app.device2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.tencent.mmkv.ShadowMMKV;

import oaid.OaidListener;
import oaid.OaidSdkHelper;

/** The OAID request answers its caller once, even on a device without OAID support. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class OaidCacheTest {

    @Test
    public void answersOnce() {
        List<String> answers = new ArrayList<>();
        new OaidCache().requestOaid(RuntimeEnvironment.getApplication(), answers::add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, answers.size());
    }

    /**
     * The oaid package is listed as instrumented because Robolectric applies a shadow only to
     * classes it instruments, and OaidSdkHelper is not an Android class.
     */
    @Test
    @Config(shadows = {ShadowMMKV.class, SlowOaidSdk.class}, instrumentedPackages = {"com.tencent.mmkv", "oaid"})
    public void answersOnceWhenTheDeviceAnswersAfterTheTimeout() {
        List<String> answers = new ArrayList<>();
        new OaidCache().requestOaid(RuntimeEnvironment.getApplication(), answers::add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Delivers the device's answer late, after the three seconds have run; the idle that
        // follows runs anything this answer posts.
        SlowOaidSdk.listener.onOAIDGetComplete("oaid-1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
    }

    /** A device that supports OAID and answers only when the test says so. */
    @Implements(OaidSdkHelper.class)
    public static class SlowOaidSdk {
        /**
         * Static so the test method can reach the listener handed over by the code under test; it
         * is set only once fetchOaid has been called.
         */
        static OaidListener listener;

        @Implementation
        protected static boolean isSupported(Context context) {
            return true;
        }

        @Implementation
        protected static void fetchOaid(Context context, OaidListener oaidListener) {
            listener = oaidListener;
        }
    }
}
