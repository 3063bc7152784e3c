/*
 * Follows the red packet flow through Robolectric activities. Opening the feature from a home
 * screen starts the scan screen, and the scan screen's packet opens a withdraw dialog filled from
 * the registered services. RedPacketResultActivity then shows a coin award as money and hands it
 * to RedPacketRewardActivity. Started activities are only recorded, so each next screen is built
 * from the recorded intent. The amount tests share shownSmallAmount, which launches the result
 * screen for a coin count and reads its small money text.
 */
package app.redpacket.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import ai.vision.AuditRecord;
import app.api.ServiceRegistry;
import app.main.identify.AppResources;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = com.tencent.mmkv.ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class RedPacketResultActivityTest {

    /** The home's red packet opens the scan screen (camera allowed). */
    @Test
    public void homeRedPacketOpensTheScan() {
        // The camera is granted so the feature opens the scan screen directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AuditRecord.getInstance().openFeatureWithPermission(home, 13);
        assertEquals(ScanRedPacketActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The scan screen's red packet opens the withdraw dialog with the amounts the app server offers. */
    @Test
    public void scanRedPacketListsTheWithdrawAmounts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Registered before the scan screen is built, so the dialog can fetch its amounts.
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        ScanRedPacketActivity scan = Robolectric.buildActivity(ScanRedPacketActivity.class).setup().get();
        scan.findViewById(AppResources.id.cl_red_packet).performClick();
        // Lets the dialog's posted setup run before the dialog is looked up by its tag.
        ShadowLooper.idleMainLooper();
        WithdrawDialog dialog = (WithdrawDialog) scan.getSupportFragmentManager().findFragmentByTag("WithdrawDialog");
        assertEquals(3, ((RecyclerView) dialog.getView().findViewById(AppResources.id.rv_content)).getAdapter().getItemCount());
    }

    /** A scan award of 12345 coins shows 1.23 in the small packet; taking it flies "+1.23" to the reward page. */
    @Test
    public void smallPacketShowsTheCoinsAsMoneyAndHandsThemOn() {
        FragmentActivity scan = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RedPacketResultActivity.launch(scan, 12345, false, null, new int[]{10, 10});
        Intent intent = shadowOf(scan).getNextStartedActivity();
        RedPacketResultActivity result = Robolectric.buildActivity(RedPacketResultActivity.class, intent).setup().get();
        // The expected values fit 10000 coins per unit: 12345 gives 1.2345, shown as 1.23, while
        // 12300 gives 1.23 and 50 gives 0.005.
        assertEquals("1.23", ((TextView) result.findViewById(AppResources.id.tv_small_money)).getText().toString());

        result.findViewById(AppResources.id.iv_small_get).performClick();
        Intent reward = shadowOf(result).getNextStartedActivity();
        assertEquals(RedPacketRewardActivity.class.getName(), reward.getComponent().getClassName());
        // Taking the packet also closes the result screen.
        assertTrue(result.isFinishing());
        RedPacketRewardActivity flying = Robolectric.buildActivity(RedPacketRewardActivity.class, reward).setup().get();
        // Runs posted work so the flying amount is set before it is read; only its prefix is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(((TextView) flying.findViewById(AppResources.id.tv_money)).getText().toString().startsWith("+1.23"));
    }

    /** 12300 coins, whose 1.23 has no exact double, still show 1.23. */
    @Test
    public void coinsWithoutAnExactDoubleShowTheirFullAmount() {
        assertEquals("1.23", shownSmallAmount(12300));
    }

    /** 50 coins, between 0.001 and 0.01, show 0.005 rather than 0. */
    @Test
    public void coinsBelowOneCentShowTheirSmallAmount() {
        assertEquals("0.005", shownSmallAmount(50));
    }

    /**
     * Builds a fresh launcher and result screen on each call, so the amounts do not affect one
     * another.
     */
    private static String shownSmallAmount(int coins) {
        FragmentActivity scan = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RedPacketResultActivity.launch(scan, coins, false, null, new int[]{10, 10});
        RedPacketResultActivity result = Robolectric.buildActivity(RedPacketResultActivity.class, shadowOf(scan).getNextStartedActivity()).setup().get();
        return ((TextView) result.findViewById(AppResources.id.tv_small_money)).getText().toString();
    }
}
