/*
 * Checks the shack list in ProductionRecordsIndexFragment against a database set up for the test.
 * A shack inserted before the fragment opens is gone from the list after the fragment's first
 * resume. Two shacks inserted afterwards and picked up by a pull-to-refresh give one row, since
 * the one created with the short value 1 is not listed. settle() drives the looper between steps
 * because the fragment's database work posts its results back later.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.DaoMaster;
import dao.DatabaseHelper;
import dao.DatabaseManager;
import repository.AdRequest;
import vch.qfq.raise_chicken_lib.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProductionRecordsIndexFragmentTest {

    /** Runs the main looper until the IO-thread tasks have posted their results. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of a 25 ms real sleep and 500 ms of looper time: about half a second of
        // wall time and ten seconds of looper clock.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    @Test
    public void firstResumeClearsTheRecordsAndRefreshListsNewShacks() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication(), null);
        DatabaseManager.getInstance().setSession(new DaoMaster(helper.getWritableDb()).newSession());
        // Inserted before the fragment opens; the empty list asserted below shows that the first
        // resume cleared it.
        AdRequest.getInstance().insertRecord(new ChickenFactoryRecord(null, "旧舍", 10L, (short) 0, 1L));

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        ProductionRecordsIndexFragment fragment = ProductionRecordsIndexFragment.newInstance();
        // commitNow brings the fragment up to the resumed activity's state at once, so its first
        // resume happens here.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();

        RecyclerView list = fragment.findViewById(R.id.rv_content);
        assertEquals(0, list.getAdapter().getItemCount());

        // The two new shacks differ in name, count, the short field and the last value. The
        // autoRefresh call then reloads the list.
        AdRequest.getInstance().insertRecord(new ChickenFactoryRecord(null, "一号舍", 100L, (short) 0, 2L));
        AdRequest.getInstance().insertRecord(new ChickenFactoryRecord(null, "隐藏舍", 50L, (short) 1, 3L));
        ((SmartRefreshLayout) fragment.findViewById(R.id.smart_refresh)).autoRefresh();
        settle();

        // Only the shack created with 0 in the short field is listed.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
