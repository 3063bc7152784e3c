/*
 * Registers the app's services, opens MemberActivity, and checks that its VIP function list holds
 * ten entries. It then taps buy with no plan chosen and expects no screen to start and VIP to stay
 * inactive.
 */
package scan.app.identify.ui.identify.page.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ai.vision.VipStatusManager;
import app.api.ServiceRegistry;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class MemberActivityTest {

    @Test
    public void showsVipFunctionsAndBuyWithoutPlanStaysUnpaid() {
        // Services are registered before the activity is built, so they are already in place while
        // its onCreate runs.
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        MemberActivity activity = Robolectric.buildActivity(MemberActivity.class).setup().get();
        // Idling runs whatever was posted during setup before the adapter's count is read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView functions = activity.findViewById(R.id.rv_vip_function);
        assertEquals(10, functions.getAdapter().getItemCount());

        activity.findViewById(R.id.tv_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity gives null when nothing was started, so a buy without a plan must
        // open no payment or other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(VipStatusManager.getInstance().isVipActive());
    }
}
