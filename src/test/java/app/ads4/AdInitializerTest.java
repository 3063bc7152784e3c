/*
 * Shadows ApiClient so that its config request fails at once, then checks that
 * AdInitializer.whenReady still runs its callback after the failed fetch. setInitialized(false)
 * clears the static flag first, because AdInitializer state outlives a single test.
 */
package app.ads4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

import net.ApiCallback;
import net.ApiClient;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = AdInitializerTest.ShadowOfflineApiClient.class, instrumentedPackages = "net.")
public class AdInitializerTest {

    /** The config request fails, as with no network. */
    @Implements(ApiClient.class)
    public static class ShadowOfflineApiClient {
        @Implementation
        protected void requestConfig(ApiCallback callback) {
            // Answers through onError immediately with code -1, the path a dropped connection
            // would take.
            callback.onError(-1, "no network", null);
        }
    }

    @Test
    public void whenReadyAfterAFailedConfigRequestStillCallsBack() {
        AdInitializer.setInitialized(false);
        AdInitializer.fetchConfig(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();

        final List<String> calls = new ArrayList<>();
        // No looper idle follows this call, so the callback must run inside whenReady itself.
        AdInitializer.whenReady(() -> calls.add("ready"));
        assertEquals(1, calls.size());
    }
}
