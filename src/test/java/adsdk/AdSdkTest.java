/*
 * Checks that while no verified server ad config is loaded, the SDK feature creates no splash,
 * reward or full-screen video ad for a request.
 */
package adsdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ad.config.AdRequestParams;
import app.adinit.AdSdkManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSdkTest {

    @Test
    public void withoutAVerifiedServerAdConfigNoAdIsCreated() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A splash ad code with an accepted size of 1080 by 1920; the same params go to all three
        // factory calls.
        AdRequestParams params = new AdRequestParams.Builder().adCode("splash").adViewAcceptedSize(1080, 1920).build();

        // Precondition: nothing has loaded a valid config in this fresh test application, so each
        // factory below should return null.
        assertFalse(AdSdkManager.getInstance().isConfigValid());
        assertNull(AdSdk.getFeature().loadSplash(params, activity));
        assertNull(AdSdk.getFeature().createRewardAd(params, activity));
        assertNull(AdSdk.getFeature().createVideoAd(params, activity));
    }
}
