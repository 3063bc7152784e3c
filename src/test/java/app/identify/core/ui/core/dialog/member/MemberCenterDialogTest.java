/*
 * Opens MemberCenterDialog for a pay option parsed from JSON, ticks the second privacy checkbox
 * and taps open. It then checks that the attempt leaves VIP inactive, keeps the dialog added and
 * never calls its close handler. The @After step resets Glide's view-tag flag so the order of test
 * classes does not matter.
 */
package app.identify.core.ui.core.dialog.member;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.tencent.mmkv.ShadowMMKV;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ai.vision.VipStatusManager;
import app.api.ServiceRegistry;
import app.identify.GlideTagReset;
import app.scanner.module.bean.vip.PayOptionBean;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class MemberCenterDialogTest {

    @After
    public void forgetImageRequests() {
        GlideTagReset.reset();
    }


    @Test
    public void openingVipThroughThePayStandInStaysUnpaid() {
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Gson builds the pay option from JSON: type 2 at 19.9 against an original 39.9.
        PayOptionBean plan = new Gson().fromJson("{\"type\":2,\"amount\":19.9,\"originalAmount\":39.9}", PayOptionBean.class);
        List<Boolean> closed = new ArrayList<>();
        MemberCenterDialog dialog = new MemberCenterDialog();
        dialog.setCloseHandle(() -> closed.add(true));
        dialog.showWithPayOption(activity.getSupportFragmentManager(), plan);
        shadowOf(Looper.getMainLooper()).idle();

        ((CheckBox) dialog.contentView.findViewById(R.id.cb_privacy2)).setChecked(true);
        // The privacy box is ticked first, then open is tapped and the looper idled so any posted
        // work runs before the checks.
        dialog.contentView.findViewById(R.id.tv_open).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // No payment completes here, so VIP stays inactive and the dialog neither closes nor calls
        // its handler.
        assertFalse(VipStatusManager.getInstance().isVipActive());
        assertTrue(dialog.isAdded());
        assertTrue(closed.isEmpty());
    }
}
