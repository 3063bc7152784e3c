/*
 * Shows a splash through AdSplashController with no splash ad available, then idles five seconds,
 * past the 3000 ms timeout. Only one listener event, a report, may arrive: no skip switch, no
 * dismiss, and no start of the target activity.
 */
package app.ads4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSplashControllerTest {

    @Test
    public void withoutASplashAdBothLoadersFailOnceAndTheTimeoutNeverFires() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        // setSkippable is logged as "proceed", so any call to it would show up as an extra event.
        AdSplashController controller = new AdSplashController();
        controller.setTargetActivity(Activity.class);
        controller.setListener(new AdSplashController.Listener() {
            @Override
            public void setSkippable(boolean value) {
                events.add("proceed");
            }

            @Override
            public void onDismiss() {
                events.add("dismiss");
            }

            @Override
            public void onReport(String message) {
                events.add("report");
            }
        });

        // Idling 5 s gives the 3000 ms timeout time to fire; the single event shows that it added
        // nothing.
        controller.show(activity, "splash", 3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(1, events.size());
        assertEquals("report", events.get(0));
        // Activity.class is the target, and null means no activity was started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
