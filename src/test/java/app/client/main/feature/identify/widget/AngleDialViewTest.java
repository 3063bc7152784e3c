/*
 * Robolectric test that AngleDialView turns a touch point into an angle and reports it to its
 * result listener.
 */
package app.client.main.feature.identify.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The protractor dial: a drag reports the angle from the left baseline, clamped to 0..180. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AngleDialViewTest {

    /**
     * A fresh listener collects each reported angle; one ACTION_MOVE is sent, and the last angle
     * collected is returned, so the view must report during onTouchEvent itself.
     */
    private static float drag(AngleDialView dial, float x, float y) {
        List<Float> angles = new ArrayList<>();
        dial.setResultListener(angles::add);
        long now = SystemClock.uptimeMillis();
        dial.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        return angles.get(angles.size() - 1);
    }

    @Test
    public void reportsTheDialAngle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AngleDialView dial = new AngleDialView(activity);
        // Laid out at 400 by 200; the three expected angles fit a pivot at the bottom middle,
        // (200, 200).
        dial.layout(0, 0, 400, 200);

        // (200, 0) is straight above that pivot: 90.
        assertEquals(90f, drag(dial, 200, 0), 0.5f);
        // (0, 0) is 200 left and 200 up from the pivot: 45 from the left baseline.
        assertEquals(45f, drag(dial, 0, 0), 0.5f);
        // (400, 250) lies to the right of and below the pivot, so its angle is clamped to 180.
        assertEquals(180f, drag(dial, 400, 250), 0.5f);
    }
}
