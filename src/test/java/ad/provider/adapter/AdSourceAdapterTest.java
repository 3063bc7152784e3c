/*
 * Sends a reward-video request through the registered AdService while no server ad config is
 * loaded. It then checks that the listener gets exactly one failed response and never a reward
 * verification.
 */
package ad.provider.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ads.util.AdListeners;
import app.sdk.AdService;
import app.sdk.ServiceManager;
import popup.config.AdDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSourceAdapterTest {

    @Test
    public void fodderRewardVideoWithoutServerAdConfigFailsAndGrantsNothing() {
        // as app.api.ServiceRegistry registers it at start
        ServiceManager.getInstance().registerService(AdService.class, new AdSourceAdapter());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both callbacks append to this list, so its size counts every callback that fired,
        // whether onRewardVerify or onResponse.
        final List<Boolean> responses = new ArrayList<>();
        final List<String> adIds = new ArrayList<>();

        AdDialog dialog = new AdDialog(activity);
        dialog.setPositionId("chicken_getfoddernow_reward");
        // The position id names a reward placement. Because no ad config was ever loaded, the
        // adapter has nothing to show for it.
        ServiceManager.getAdService().loadRewardAd(dialog, new AdListeners.VideoListener() {
            @Override
            public void onRewardVerify() {
                responses.add(true);
            }

            @Override
            public void onResponse(boolean isVideo, String adId) {
                responses.add(isVideo);
                adIds.add(adId);
            }
        });
        // Runs the tasks waiting on the main looper, so callbacks posted there arrive before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        // A single entry shows that onRewardVerify never fired and onResponse fired once. That one
        // response has false for isVideo and a null ad id.
        assertEquals(1, responses.size());
        assertFalse(responses.get(0));
        assertNull(adIds.get(0));
    }
}
