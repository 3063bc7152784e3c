/*
 * Opens a crop page and an error result page for the same count type in one Robolectric process,
 * then presses recount on the result page. It checks that both pages end up finishing, which
 * happens only if the result page's event reaches the crop page.
 */
package app.count.history;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.tencent.mmkv.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.api.ServiceRegistry;
import vch.qfq.raise_chickens.R;

/** The result page posted on one bus name (EventCenter) and the crop page listened on another (MessageBus). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class CountBusTest {

    @Test
    public void recountOnTheResultPageClosesTheCropPage() {
        // Services are registered before either page is built.
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        // The crop page is created first, so it is already running when the result page posts.
        CountCropActivity crop = Robolectric.buildActivity(CountCropActivity.class,
                new Intent().putExtra("countTypeId", 1)).setup().get();
        CountResultActivity result = Robolectric.buildActivity(CountResultActivity.class,
                new Intent().putExtra("countTypeId", 1).putExtra("isError", true)).setup().get();
        assertFalse(crop.isFinishing());

        result.findViewById(R.id.tv_recount).performClick();
        // Runs the work the click posted to the main looper before the finishing checks.
        ShadowLooper.idleMainLooper();

        assertTrue(crop.isFinishing());
        // The result page must close itself as well as the crop page.
        assertTrue(result.isFinishing());
    }
}
