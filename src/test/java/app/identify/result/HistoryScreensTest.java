/*
 * Tests the history list and detail screens against one record inserted into an emptied history
 * table. HistoryLoadTask is built first and must list that record. HistoryDetailActivity gets the
 * record through KeyValueStore, and its cover click starts PhotoPreviewActivity with the record's
 * icon path as filePath. Deleting from the detail screen finishes it, makes the list screen show
 * its no-record view and leaves no grouped history. The helper await() polls the main looper while
 * loading and deleting finish outside it.
 */
package app.identify.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.ShadowMMKV;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ai.vision.HistoryManager;
import app.api.ServiceRegistry;
import app.identify.GlideTagReset;
import app.camera.image.KeyValueStore;
import app.data.entity.Category;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class HistoryScreensTest {

    @After
    public void forgetImageRequests() {
        GlideTagReset.reset();
    }


    /**
     * Tries up to 100 rounds of idle plus a 50 ms sleep (about 5 seconds), then idles once more so
     * work queued by the last step runs. It returns quietly on timeout and leaves the failure to
     * the following assertions.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void detailPageShowsItsPictureAndDeletingRemovesTheRecordFromTheHistoryList() throws Exception {
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        HistoryManager.getInstance().initDatabase(RuntimeEnvironment.getApplication());
        HistoryManager.getInstance().getHistoryDao().deleteAll();
        Category record = new Category();
        record.setName("2026-12-16");
        record.setType(2);
        record.setRemark("sample text");
        // This path is what the cover click must pass on as the filePath extra.
        record.setIconPath("/sdcard/ocr_1.jpg");
        HistoryManager.getInstance().getHistoryDao().insert(record);

        // The list screen is built before the delete, and this same instance must later show the
        // empty state.
        HistoryLoadTask list = Robolectric.buildActivity(HistoryLoadTask.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_content);
        await(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());

        // The detail screen takes its record from KeyValueStore, so the record is stored before
        // the screen is built.
        KeyValueStore.getInstance().put("HISTORY_DETAIL_DATA", record);
        HistoryDetailActivity detail = Robolectric.buildActivity(HistoryDetailActivity.class).setup().get();
        detail.findViewById(R.id.iv_cover).performClick();
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("/sdcard/ocr_1.jpg", preview.getStringExtra("filePath"));
        // Builds the preview from the started intent, then advances the clock one second so
        // delayed work from either screen runs before the delete.
        Robolectric.buildActivity(PhotoPreviewActivity.class, preview).setup();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Deleting must both finish the detail screen and update the list screen that already
        // exists, without that screen being built again.
        detail.findViewById(R.id.tv_delete).performClick();
        await(detail::isFinishing);

        assertTrue(detail.isFinishing());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_no_scan_record).getVisibility());
        assertTrue(HistoryManager.getInstance().getGroupedHistoryByDate().isEmpty());
    }
}
