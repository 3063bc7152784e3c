/*
 * Checks VipExperienceDialog's two options against a listener that records each call. The VIP
 * option opens MemberActivity and reports success only once VipStatusManager's live data turns
 * true; the trial option calls onRetry. The @After step sets the VIP flag back to false, since
 * VipStatusManager is a shared singleton, and resets Glide's view-tag flag.
 */
package app.identify.dialog2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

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
import scan.app.identify.ui.identify.page.vip.MemberActivity;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class VipExperienceDialogTest {

    @After
    public void tearDown() {
        // The singleton outlives the test, so a true left here would make later tests start as
        // VIP.
        VipStatusManager.getInstance().vipLiveData.setValue(false);
        GlideTagReset.reset();
    }

    @Test
    public void vipOptionOpensTheMemberPageTrialRetriesAndOnlyVipReportsSuccess() {
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        // Each callback appends a word to calls, so the order of calls can be checked as one
        // string.
        VipExperienceDialog.Listener listener = new VipExperienceDialog.Listener() {
            @Override
            public void onResult(boolean isSuccess) {
                calls.add("result " + isSuccess);
            }

            @Override
            public void onRetry() {
                calls.add("retry");
            }

            @Override
            public void close() {
                calls.add("close");
            }
        };
        VipExperienceDialog dialog = new VipExperienceDialog();
        dialog.setListener(listener);
        dialog.showDialog(activity.getSupportFragmentManager(), 2);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.contentView.findViewById(R.id.ll_vip).performClick();
        assertEquals(MemberActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opening the member page alone reports nothing; the result waits for the VIP state.
        assertEquals("[]", calls.toString());
        // Setting the live data to true and idling delivers the change to the dialog's observer,
        // which reports result true.
        VipStatusManager.getInstance().vipLiveData.setValue(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[result true]", calls.toString());

        // Back to false before the second dialog, so that its trial option is tested for a user
        // without VIP.
        VipStatusManager.getInstance().vipLiveData.setValue(false);
        VipExperienceDialog trial = new VipExperienceDialog();
        trial.setListener(listener);
        trial.showDialog(activity.getSupportFragmentManager(), 2);
        shadowOf(Looper.getMainLooper()).idle();
        // The trial tap calls onRetry with no looper idle needed and adds no further result.
        trial.contentView.findViewById(R.id.ll_experience).performClick();
        assertEquals("[result true, retry]", calls.toString());
    }
}
