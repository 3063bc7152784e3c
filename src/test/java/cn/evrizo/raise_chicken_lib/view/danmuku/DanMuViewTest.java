/*
 * Adds a DataRecord with a click listener to a DanMuView, lets the main looper run for 250 ms and
 * draws the view. It checks that the record is visible and that the view reports content. Then it
 * sends a touch-up at the record's centre and expects exactly one tap to reach the listener. The
 * view is released in a finally block.
 */
package cn.evrizo.raise_chicken_lib.view.danmuku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import model.DataRecord;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DanMuViewTest {

    @Test
    public void postedItemIsShownAndTakesItsTap() {
        DanMuView view = new DanMuView(RuntimeEnvironment.getApplication(), null);
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(view);
        // A 400 by 400 bitmap gives the view a surface to draw on. One draw runs before any record
        // exists and one runs after.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        try {
            List<DataRecord> tapped = new ArrayList<>();
            DataRecord record = new DataRecord();
            record.text = "hello";
            record.textSize = 20;
            record.setClickListener(tapped::add);
            view.addRecord(record);
            // The added record is not placed at once, so 250 ms of looper time runs before the
            // second draw and before its visibility is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            view.draw(canvas);

            assertTrue(record.isVisible());
            assertTrue(view.hasDanMu());
            // The tap point is the record's centre: x is getX plus half the width, and y is getTop
            // plus half the height.
            float x = record.getX() + record.getWidth() / 2f;
            float y = record.getTop() + record.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            // A single ACTION_UP event, with equal down and event times, is the whole gesture
            // here, and it must reach the listener exactly once.
            view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            assertEquals(1, tapped.size());
        } finally {
            // Release runs even when an assertion fails.
            view.release();
        }
    }
}
