/*
 * Shows RareIndexLoadingDialog with its flag set to true and drives the main looper by simulated
 * time. After 1200 ms the bar must read 100, the finish listener must have run once, and the
 * dialog must be closed. Dismissing before the bar fills must leave the listener uncalled.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RareIndexLoadingDialogTest {

    @Test
    public void fullBarReportsFinishAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RareIndexLoadingDialog dialog = new RareIndexLoadingDialog();
        int[] finished = {0};
        dialog.setFinishListener(() -> finished[0]++);
        dialog.show(activity.getSupportFragmentManager(), true);

        // The test expects 1200 ms of looper time to be enough for the progress to reach 100 and
        // for the finish step to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(100, ((ProgressBar) dialog.contentView.findViewById(R.id.pb_rare_index)).getProgress());
        assertEquals(1, finished[0]);
        assertFalse(dialog.dialog.isShowing());
    }

    @Test
    public void closingEarlyDoesNotReportFinish() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RareIndexLoadingDialog dialog = new RareIndexLoadingDialog();
        int[] finished = {0};
        dialog.setFinishListener(() -> finished[0]++);
        dialog.show(activity.getSupportFragmentManager(), true);

        // Read straight after show, with no looper time passed, so the bar has not yet reached
        // 100.
        assertTrue(((ProgressBar) dialog.contentView.findViewById(R.id.pb_rare_index)).getProgress() < 100);
        dialog.dismiss();
        // Advances past the time that filled the bar in the other test, which shows the finish
        // report is not merely late.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(0, finished[0]);
    }
}
