/*
 * Shows FeedTipDialogFragment on an AppCompat activity and runs the main looper past its
 * countdown. The plain tip shows the feed count and removes itself. In guide mode with the last
 * step set, the end of the countdown posts a WithdrawEvent, which this test class receives through
 * the default EventBus and stores in guideAction.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


import event.WithdrawEvent;
import vch.qfq.raise_chicken_lib.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FeedTipDialogFragmentTest {

    @Test
    public void feedTipShowsTheCountAndClosesAfterThreeSeconds() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        FeedTipDialogFragment tip = new FeedTipDialogFragment();

        // The test relies on getDialog() being usable right after this call, with no looper idle
        // in between.
        tip.showWithCount(activity.getSupportFragmentManager(), "feedTip", 15);

        TextView count = tip.getDialog().findViewById(R.id.tv_feed_count);
        // A count of 15 is shown as +15饲料.
        assertEquals("+15饲料", count.getText().toString());
        assertTrue(tip.getDialog().isShowing());

        // Four seconds of looper time passes the three-second countdown; isAdded being false means
        // the fragment was removed.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(tip.isAdded());
    }

    /**
     * Written by onGuide on the posting thread, which is the main thread here; it stays null if no
     * event came.
     */
    private String guideAction;

    @Subscribe
    public void onGuide(WithdrawEvent event) {
        guideAction = event.action;
    }

    /** The feed tip of the guide's last (video) step ends the guide when its countdown runs out. */
    @Test
    public void lastGuideStepTipEndsTheGuide() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        FeedTipDialogFragment tip = new FeedTipDialogFragment();
        tip.setGuideList(true);
        tip.setLastGuide(true);
        // Registered before showing, so the event posted at the end of the countdown is not
        // missed.
        EventBus.getDefault().register(this);

        tip.showWithCount(activity.getSupportFragmentManager(), "feedTip", 1);
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        // Unregistered before the assert, so a failing assert does not leave this instance on the
        // global bus.
        EventBus.getDefault().unregister(this);
        assertEquals("LAST_GUIDE_END", guideAction);
    }
}
