/*
 * Writes one shack record into a database set up for the test, opens
 * CreateChickenShackRecordActivity for that shack, types the day's figures into its fields and
 * commits. The test then polls, sleeping and idling the looper, until the page finishes. Last, it
 * reads the shack's alive count back through AdRequest.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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

/** The day's record of a shack: what is typed in is saved and sets the shack's alive count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CreateChickenShackRecordActivityTest {

    @Test
    public void committedRecordIsSavedAndSetsTheShacksAliveCount() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication(), null);
        // The new session is installed in the DatabaseManager singleton, which AdRequest reads and
        // writes through in this test.
        DatabaseManager.getInstance().setSession(new DaoMaster(helper.getWritableDb()).newSession());
        // The id is null, so the database assigns one. insertRecord's return value is used as the
        // shack's id in the intent and in the final check.
        long shack = AdRequest.getInstance().insertRecord(new ChickenFactoryRecord(null, "一号舍", 100L, (short) 0, 1L));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateChickenShackRecordActivity.class)
                .putExtra("factoryName", "一号舍").putExtra("factoryId", shack);
        CreateChickenShackRecordActivity page = Robolectric.buildActivity(CreateChickenShackRecordActivity.class, intent).setup().get();

        ((EditText) page.findViewById(R.id.et_alive_count)).setText("98");
        ((EditText) page.findViewById(R.id.et_loss)).setText("5.5");
        ((EditText) page.findViewById(R.id.et_egg)).setText("30");
        ((EditText) page.findViewById(R.id.et_died)).setText("2");
        // Commit saves the typed values. The loop runs at most 50 rounds of a 20 ms sleep plus 100
        // ms of looper time, stopping once the page is finishing.
        page.findViewById(R.id.tv_commit).performClick();
        for (int i = 0; i < 50 && !page.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        assertTrue(page.isFinishing());
        // The alive count follows the typed 98, not the 100 the shack was created with.
        assertEquals(98, AdRequest.getInstance().getAliveCountByFactoryId(shack));
    }
}
