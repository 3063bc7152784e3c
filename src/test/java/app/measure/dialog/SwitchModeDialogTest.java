/*
 * Shows SwitchModeDialog through showWithMode with the flag true and checks that its tip names the
 * other mode. Tapping tv_change must then run the callback set through setCallback and dismiss the
 * dialog. Each step is followed by idling the main looper so the fragment transactions complete.
 */
package app.measure.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwitchModeDialogTest {

    @Test
    public void namesTheOtherModeAndSwitchesOnChange() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SwitchModeDialog dialog = new SwitchModeDialog();
        boolean[] changed = {false};
        dialog.setCallback(() -> changed[0] = true);

        // Passing true is expected to make the tip offer the Not on the ground mode.
        dialog.showWithMode(activity.getSupportFragmentManager(), "switchMode", true);
        ShadowLooper.idleMainLooper();

        TextView tip = dialog.contentView.findViewById(R.id.tv_tip);
        assertEquals("Switch to 【Not on the ground】 mode?", tip.getText().toString());

        dialog.contentView.findViewById(R.id.tv_change).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(changed[0]);
        assertFalse(dialog.isAdded());
    }
}
