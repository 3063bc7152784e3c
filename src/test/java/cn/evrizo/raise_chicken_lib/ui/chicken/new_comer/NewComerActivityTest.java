/*
 * Runs NewComerActivity under Robolectric with a money extra of 1.5. In the first test the
 * countdown runs out on its own, and the activity starts RemitActivity with the doubled amount;
 * the remit screen then shows that amount with a three-step process list. In the second test back
 * is pressed and the activity is paused and resumed, and after the same wait RemitActivity must
 * not have been started.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.new_comer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import vch.qfq.raise_chicken_lib.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = com.tencent.mmkv.ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class NewComerActivityTest {

    /** The app's Application names Glide's view tag once per process; let the next test's Application do so. */
    @org.junit.After
    public void releaseGlideTag() {
        // Same reset as in the other dialog tests: the flag is static on Glide's ViewTarget and
        // would carry over to the next test.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.bumptech.glide.request.target.ViewTarget.class, "isTagUsedAtLeastOnce", false);
    }

    /** The newcomer red packet shows its money and after the countdown goes on to remit the doubled amount. */
    @Test
    public void newcomerPacketDoublesIntoRemit() {
        // The money goes in as a double extra and is shown as 1.5.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewComerActivity.class).putExtra("chick_np_money", 1.5);
        NewComerActivity packet = Robolectric.buildActivity(NewComerActivity.class, intent).setup().get();
        assertEquals("1.5", ((TextView) packet.findViewById(R.id.tv_money)).getText().toString());

        // Four seconds of looper time covers the countdown before the next started activity is
        // read.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent remit = shadowOf(packet).getNextStartedActivity();
        assertEquals(RemitActivity.class.getName(), remit.getComponent().getClassName());
        // Worked: 1.5 doubled is 3, passed on as the string 3.00 with two decimal places.
        assertEquals("3.00", remit.getStringExtra("money"));

        // The remit screen is opened with the recorded intent, so it shows what NewComerActivity
        // passed on.
        RemitActivity remitting = Robolectric.buildActivity(RemitActivity.class, remit).setup().get();
        assertEquals("3.00", ((TextView) remitting.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(3, ((RecyclerView) remitting.findViewById(R.id.rv_process)).getAdapter().getItemCount());
    }

    /** Back claims the packet; leaving and coming back does not restart the countdown into remit. */
    @Test
    public void backClaimsAndAReturnDoesNotGoOnToRemit() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewComerActivity.class).putExtra("chick_np_money", 1.5);
        ActivityController<NewComerActivity> controller = Robolectric.buildActivity(NewComerActivity.class, intent).setup();
        controller.get().onBackPressed();
        // Pause then resume acts as leaving the screen and coming back.
        controller.pause().resume();

        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        // Either no started activity or one other than RemitActivity passes; only a start of
        // RemitActivity fails.
        assertTrue(next == null || !RemitActivity.class.getName().equals(next.getComponent().getClassName()));
    }
}
