/*
 * Checks two overlays against a Robolectric activity whose content is an empty FrameLayout, moving
 * the main looper's clock by hand. ProgressOverlay is attached to the content view and told to
 * fail. It is polled before and after its delay, and show() then takes its view away. TipOverlay,
 * a shared instance, is shown with text and must vanish after six seconds, and a repeat show
 * restarts that count.
 */
package app.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import lib.sdk.core.view.progress.widget.StatusProgressView;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OverlayTest {

    /**
     * Gives each test a fresh activity with a known empty content container, so any overlay found
     * by id can only be one the test added.
     */
    private static Activity page() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        return activity;
    }

    @Test
    public void progressOverlayTurnsToFailureAfterTheDelayAndShowRemovesIt() {
        Activity activity = page();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ProgressOverlay overlay = new ProgressOverlay();
        overlay.attach(content);
        overlay.setState(BaseOverlay.STATE_FAILED);
        // At 100 ms the failure is not yet shown, and by 300 ms it is, so the switch happens
        // somewhere in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StatusProgressView progress = content.findViewById(R.id.progress);
        assertEquals(StatusProgressView.Status.Loading, progress.getStatus());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(StatusProgressView.Status.LoadFail, progress.getStatus());

        overlay.show();
        // Runs whatever show() posted before the view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(content.findViewById(R.id.progress));
    }

    @Test
    public void tipShowsItsTextAndRemovesItselfAfterSixSeconds() {
        Activity activity = page();
        TipOverlay.getInstance().showIn(activity, "加载中");
        shadowOf(Looper.getMainLooper()).idle();
        TextView tip = activity.findViewById(R.id.tip);
        assertNotNull(tip);
        assertEquals("加载中", tip.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(activity.findViewById(R.id.tip));
    }

    @Test
    public void aTipShownAgainStaysItsOwnSixSeconds() {
        Activity activity = page();
        TipOverlay.getInstance().showIn(activity, "加载中");
        // Shown at 0 s and again at 4 s, then checked at 8 s. The first six seconds would have
        // ended at 6 s, so the tip is still there only if the second show starts its own count,
        // which ends at 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        TipOverlay.getInstance().showIn(activity, "加载中");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNotNull(activity.findViewById(R.id.tip));
    }
}
