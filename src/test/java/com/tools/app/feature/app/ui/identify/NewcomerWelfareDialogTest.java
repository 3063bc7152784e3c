/*
 * A Robolectric test shows the new-user dialog on a fragment activity and checks that it is still
 * open after one simulated second. It then advances the main looper in one-second steps until the
 * close handler fires and the dialog has been removed.
 */
package com.tools.app.feature.app.ui.identify;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mmkv.ShadowMMKV;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.api.ServiceRegistry;

/** The new-user gift: after its countdown the reward video is asked for, and once it answers the dialog closes and tells the home page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class NewcomerWelfareDialogTest {

    @Test
    public void countdownEndsInTheRewardAdThenTheDialogCloses() {
        // The app's services are registered before the dialog is shown, so they are in place when
        // it starts.
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewcomerWelfareDialog dialog = new NewcomerWelfareDialog();
        // A one-element array lets the lambda record the close from inside its body.
        boolean[] closed = {false};
        dialog.setCloseHandle(() -> closed[0] = true);
        dialog.show(home.getSupportFragmentManager(), "newcomerWelfare");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(dialog.isAdded());
        assertFalse(closed[0]);

        // The loop runs at most 100 rounds, so at most 100 simulated seconds. The 20 ms real sleep
        // gives any other thread time to post its answer, which idling the main looper alone would
        // not wait for.
        for (int i = 0; i < 100 && !closed[0]; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(closed[0]);
        assertFalse(dialog.isAdded());
    }
}
