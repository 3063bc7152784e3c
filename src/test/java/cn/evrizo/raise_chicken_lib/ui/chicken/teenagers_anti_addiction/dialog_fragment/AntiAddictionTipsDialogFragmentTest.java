/*
 * Shows AntiAddictionTipsDialogFragment, taps its confirm button and checks that the last
 * broadcast the application sent has the action EXIT_APP. It also checks that the dialog fragment
 * is no longer added afterwards.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import vch.qfq.raise_chicken_lib.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AntiAddictionTipsDialogFragmentTest {

    @Test
    public void timeLimitTipConfirmAsksTheAppToExit() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        AntiAddictionTipsDialogFragment tip = new AntiAddictionTipsDialogFragment();
        tip.show(activity.getSupportFragmentManager(), "timeout");
        // Idling runs the show transaction, so getDialog returns the shown dialog.
        shadowOf(Looper.getMainLooper()).idle();

        tip.getDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the last recorded broadcast is checked, so broadcasts sent earlier in the test do
        // not affect the result.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("EXIT_APP", sent.get(sent.size() - 1).getAction());
        assertFalse(tip.isAdded());
    }
}
