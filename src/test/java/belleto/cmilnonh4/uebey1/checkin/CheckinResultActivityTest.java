/*
 * Checks that CheckinResultActivity shows a countdown that gives way to the close icon, and that
 * its action button then finishes the activity. LaunchFlowServer is started with a handler that
 * answers null, the activity is set up with a string extra, and the main looper is advanced by 2
 * seconds.
 */
package belleto.cmilnonh4.uebey1.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.app.newcomer.R;

import app.client.core.flow.LaunchFlowServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CheckinResultActivityTest {

    @Test
    public void resultCountsDownThenItsButtonClosesIt() {
        // The server has to be running before the activity starts; its handler answers every
        // request with null.
        LaunchFlowServer.start(RuntimeEnvironment.getApplication(), params -> null);
        CheckinResultActivity activity = Robolectric.buildActivity(CheckinResultActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), CheckinResultActivity.class)
                        .putExtra("", "1.5")).setup().get();
        View countdown = activity.findViewById(R.id.tv_countdown);
        assertEquals(View.VISIBLE, countdown.getVisibility());

        // Advancing the main looper's clock by 2 seconds runs the delayed countdown steps without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Once the countdown has ended it is hidden and the close icon is shown, but the activity
        // stays open until the button is pressed.
        assertEquals(View.GONE, countdown.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_close).getVisibility());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btn_action).performClick();
        assertTrue(activity.isFinishing());
    }
}
