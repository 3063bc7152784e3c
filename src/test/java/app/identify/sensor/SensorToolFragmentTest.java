/*
 * Hosts SensorToolFragment in a bare FragmentActivity and checks that tapping its ruler card
 * starts ToolContainerActivity with the int extra toolType set to 2. The started intent is read
 * from the activity shadow and is not launched.
 */
package app.identify.sensor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.module.identify.R;
import app.tools.measure.ToolContainerActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SensorToolFragmentTest {

    @Test
    public void rulerCardOpensTheRulerTool() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before the click
        // below; the idle then runs any posted setup.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SensorToolFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.cl_ruler).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToolContainerActivity.class.getName(), started.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(2, started.getIntExtra("toolType", -1));
    }
}
