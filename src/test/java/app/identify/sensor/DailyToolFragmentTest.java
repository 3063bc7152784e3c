/*
 * Checks the daily tools menu hosted in a bare activity. Tapping a camera tool shows a permission
 * tip dialog. A denial starts nothing, and a later grant opens whichever tool was tapped last. The
 * ID card tool stops at its spent quota with a limit dialog. MMKV is shadowed and reset afterwards
 * so the use counter set here stays local.
 */
package app.identify.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.ShadowMMKV;

import java.time.Duration;

import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ServiceRegistry;
import app.identify.GlideTagReset;
import app.identify.core.R;
import app.identify.dialog2.ReachedLimitDialog;
import app.identify.searchcity.TemperatureMeasureActivity;
import app.permission.dialog.CameraPermissionTipDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class DailyToolFragmentTest {

    @After
    public void forgetImageRequests() {
        GlideTagReset.reset();
        ShadowMMKV.reset(); // quotas and counters written here stay out of other tests
    }


    /**
     * Rows get view holders only after layout, so the list is measured and laid out 4000px tall.
     * That makes the tapped position have a holder, since findViewHolderForAdapterPosition returns
     * null for rows not laid out.
     */
    private static void tap(FragmentActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_content);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // A second of idle runs any delayed click handling, such as showing a dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void grantOpensTheToolTappedLastAndIdCardStopsAtItsQuota() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        Utils.init(app); // permission checks look at this test's app
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DailyToolFragment fragment = DailyToolFragment.newInstance();
        // commitNow attaches the fragment right away, so its list exists when the first tap looks
        // it up.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        tap(activity, 2); // car identify
        // The tip dialog sits in the fragment's child fragment manager under its tag.
        CameraPermissionTipDialog tip = (CameraPermissionTipDialog) fragment.getChildFragmentManager().findFragmentByTag("permissionTip");
        // Reporting a denial must start nothing.
        tip.notifyResult(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        tap(activity, 1); // temperature
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The same tip object reports a grant after temperature was tapped. Temperature, not the
        // earlier car tool, opens, so the pending tool follows the latest tap.
        tip.notifyResult(true);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TemperatureMeasureActivity.class.getName(), started.getComponent().getClassName());

        // Setting the ID card count to 10 before the tap makes the quota spent when it is checked.
        MMKV.defaultMMKV().encode("SCAN_ID_CARD_USE", 10);
        tap(activity, 3); // ID card, free uses spent
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("reachedLimit") instanceof ReachedLimitDialog);
    }
}
