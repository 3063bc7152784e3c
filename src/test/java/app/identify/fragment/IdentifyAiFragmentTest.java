/*
 * Checks IdentifyAiFragment, built with 2 and "2,4", against the history table. While the table is
 * empty its record area stays hidden. After a record is inserted and a REFRESH_RECORD_DATA
 * CloseEvent is posted on the default EventBus, the area shows one row. Clicking that row starts
 * HistoryDetailActivity and leaves the record in KeyValueStore under HISTORY_DETAIL_DATA, and
 * clicking ll_record starts HistoryLoadTask.
 */
package app.identify.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.ShadowMMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ai.vision.HistoryManager;
import app.api.ServiceRegistry;
import app.camera.image.KeyValueStore;
import app.data.entity.Category;
import app.identify.GlideTagReset;
import app.identify.result.HistoryDetailActivity;
import app.identify.result.HistoryLoadTask;
import event.CloseEvent;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class IdentifyAiFragmentTest {

    /**
     * Resets Glide tag state after each test so it does not reach the next one.
     */
    @After
    public void forgetImageRequests() {
        GlideTagReset.reset();
    }

    @Test
    public void savedRecordAppearsOnRefreshAndOpensItsDetailAndTheRecordList() {
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        HistoryManager.getInstance().initDatabase(RuntimeEnvironment.getApplication());
        // Emptying the history table first ensures the record group starts hidden, whatever
        // earlier tests saved.
        HistoryManager.getInstance().getHistoryDao().deleteAll();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, IdentifyAiFragment.newInstance(2, "2,4")).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.record_group).getVisibility());

        // The record goes straight into the DAO, and the fragment only shows it after the refresh
        // event, so the order of inserting and then posting matters.
        Category record = new Category();
        record.setName("2026-12-16");
        record.setType(2);
        record.setRemark("sample text");
        HistoryManager.getInstance().getHistoryDao().insert(record);
        EventBus.getDefault().post(new CloseEvent("REFRESH_RECORD_DATA", null));
        // Idling after the post runs any main-thread work the event handler queued before
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.record_group).getVisibility());
        RecyclerView history = activity.findViewById(R.id.rv_history);
        RecyclerView.Adapter adapter = history.getAdapter();
        assertEquals(1, adapter.getItemCount());

        // The row is bound by hand through the adapter, then clicked, which reaches the listener
        // set during binding.
        RecyclerView.ViewHolder row = adapter.createViewHolder(history, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        assertEquals(HistoryDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The detail screen gets its record through KeyValueStore rather than the intent.
        // Comparing ids holds whether the stored object is this instance or one loaded back from
        // the database.
        assertEquals(record.getId(), ((Category) KeyValueStore.getInstance().get("HISTORY_DETAIL_DATA")).getId());

        activity.findViewById(R.id.ll_record).performClick();
        assertEquals(HistoryLoadTask.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
