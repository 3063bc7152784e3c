/*
 * Drives two settings screens under Robolectric with the MMKV shadow in place. The first test
 * starts from the sensor tool fragment inside a bare FragmentActivity and clicks its settings
 * icon. It then builds UserSettingActivity2 from the recorded intent and checks the container
 * fragment and the row count. The second signs in a PayAccount through TestSignIn and checks that
 * UserSettingActivityV2 shows its nickname. Each test calls ServiceRegistry.registerAll first, and
 * the After hook signs out so no account carries into the next test.
 */
package app.modules.main.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.ShadowMMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.api.ServiceRegistry;
import app.identify.sensor.SensorToolFragment;
import app.api.TestSignIn;
import app.checkin.PayAccount;
import vch.qfq.raise_chickens.R;

/**
 * The MMKV shadow takes effect only because its package is listed as instrumented.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class UserSettingActivityTest {

    @After
    public void signOut() {
        TestSignIn.signOut();
    }

    @Test
    public void settingsButtonOfTheToolPageOpensTheSettingsList() {
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SensorToolFragment.newInstance()).commitNow();
        // Runs work the fragment posted to the main looper, so its views are ready before the
        // click.
        ShadowLooper.idleMainLooper();

        host.findViewById(R.id.iv_setting).performClick();
        // Robolectric does not launch the activity; it only records the intent, which is then used
        // to build the settings screen by hand.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(UserSettingActivity2.class.getName(), opened.getComponent().getClassName());
        UserSettingActivity2 settings = Robolectric.buildActivity(UserSettingActivity2.class, opened).setup().get();
        ShadowLooper.idleMainLooper();

        Fragment content = settings.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(content instanceof UserSettingFragmentV1);
        RecyclerView rows = settings.findViewById(R.id.recyclerView);
        // Both settings screens are expected to list seven rows.
        assertEquals(7, rows.getAdapter().getItemCount());
    }

    @Test
    public void secondSettingsPageShowsTheSignedInUser() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        PayAccount account = new PayAccount();
        account.userId = "u1";
        account.nickName = "Hen Keeper";
        TestSignIn.signIn(account);
        UserSettingActivityV2 settings = Robolectric.buildActivity(UserSettingActivityV2.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.container) instanceof UserCenterSettingFragment);
        assertEquals("Hen Keeper", ((TextView) settings.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(7, ((RecyclerView) settings.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
