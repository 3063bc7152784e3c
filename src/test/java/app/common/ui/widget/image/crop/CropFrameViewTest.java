/*
 * Robolectric test of CropFrameView: after layout its frame sits a fixed percentage in from each
 * edge; dragging a corner moves that corner and reports to the listener, but a drag that would
 * make the frame too narrow keeps the old left and right edges.
 */
package app.common.ui.widget.image.crop;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CropFrameViewTest {

    private static void touch(CropFrameView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void draggingACornerResizesAndReportsButKeepsTheMinimumSize() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CropFrameView view = new CropFrameView(activity);
        FrameLayout root = new FrameLayout(activity);
        // The view is given a fixed 1000 by 1000 size, so the percentage insets come out as whole
        // pixels.
        root.addView(view, new FrameLayout.LayoutParams(1000, 1000));
        activity.setContentView(root);
        // The raw 1000 passed as a measure spec has no mode bits, so it reads as UNSPECIFIED with
        // size 1000.
        view.measure(1000, 1000);
        view.layout(0, 0, 1000, 1000);
        // 12% / 5% in from the edges, symmetric
        assertEquals(new Rect(120, 50, 880, 950), view.getFrameRect());

        List<RectF> changes = new ArrayList<>();
        // Each frame is copied, so later changes to the view's rectangle cannot alter what was
        // recorded.
        view.setOnFrameChangeListener(frame -> changes.add(new RectF(frame)));
        // The down lands exactly on the top-left corner (120, 50), so that corner is grabbed.
        touch(view, MotionEvent.ACTION_DOWN, 120, 50);
        touch(view, MotionEvent.ACTION_MOVE, 200, 150);
        assertEquals(new Rect(200, 150, 880, 950), view.getFrameRect());
        // a width below 2.4 handles keeps the old left and right edges
        touch(view, MotionEvent.ACTION_MOVE, 870, 300);
        touch(view, MotionEvent.ACTION_UP, 870, 300);
        assertEquals(new Rect(200, 300, 880, 950), view.getFrameRect());
        // One change per move; the up event adds none.
        assertEquals(2, changes.size());
    }
}
