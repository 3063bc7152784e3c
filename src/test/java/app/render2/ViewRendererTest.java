/*
 * Drives ViewRenderer over bitmap-backed canvases with a minimal ChartView host. The renderer
 * learns the drawing area from its first onDraw, so each test draws once before queueing a record
 * or setting a data set. Each test releases the renderer in a finally block.
 */
package app.render2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import data.SimpleDataSet;
import model.DataRecord;
import widget.ChartView;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewRendererTest {

    /**
     * Only gives the renderer a View that is also a ChartView; render does nothing.
     */
    static class DanmakuView extends View implements ChartView {
        DanmakuView(Context context) {
            super(context);
        }

        @Override
        public void render() {
        }
    }

    @Test
    public void queuedRecordIsLaidOutOnARowAndScrollsFromTheRightEdge() {
        Context context = RuntimeEnvironment.getApplication();
        ViewRenderer renderer = new ViewRenderer(new DanmakuView(context));
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        renderer.onDraw(canvas);
        try {
            DataRecord record = new DataRecord();
            record.text = "hello";
            record.textSize = 20;
            record.setVisible(true);
            renderer.updateItem(-1, record);
            // Gives the queued record 250 ms of main-looper time to be taken up before the overlay
            // is drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));

            renderer.drawOverlay(canvas);
            // Rows are 40 dp tall, rounded to pixels. At density 1 that is 40 px, so 400 px hold
            // 10 rows, numbered 0 to 9.
            int rows = 400 / (int) (40 * context.getResources().getDisplayMetrics().density + 0.5f);
            assertTrue(record.getRow() >= 0 && record.getRow() < rows);
            assertTrue(record.getWidth() > 0);
            // One overlay draw moves the record one speed step left from the 400 px right edge.
            assertEquals(400 - record.speed, record.getX(), 0.01f);
        } finally {
            renderer.release();
        }
    }

    @Test
    public void dataSetSetAfterTheFirstDrawIsGivenTheAreaWidth() {
        Context context = RuntimeEnvironment.getApplication();
        ViewRenderer renderer = new ViewRenderer(new DanmakuView(context));
        renderer.onDraw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
        try {
            SimpleDataSet set = new SimpleDataSet();
            renderer.setDataSet(set);
            // The width comes from the earlier 400 by 300 draw.
            assertEquals(400, set.getWidth());
        } finally {
            renderer.release();
        }
    }
}
