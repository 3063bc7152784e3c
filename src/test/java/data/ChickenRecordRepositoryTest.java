package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.DaoMaster;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import dao.DatabaseHelper;
import dao.DatabaseManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChickenRecordRepositoryTest {
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Before
    public void openDatabase() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication(), null);
        DatabaseManager.getInstance().setSession(new DaoMaster(helper.getWritableDb()).newSession());
    }

    private long shack(ChickenRecordRepository repo, String name, long count, boolean hide, long created) {
        return repo.insertRecord(new ChickenFactoryRecord(null, name, count, (short) (hide ? 1 : 0), created));
    }

    @Test
    public void shownShacksCarryTheirLatestAliveCountAndRecordsNewestFirst() {
        ChickenRecordRepository repo = ChickenRecordRepository.getInstance();
        long now = System.currentTimeMillis();
        long today = now - now % DAY;
        long a = shack(repo, "一号舍", 100, false, now - 2 * DAY);
        shack(repo, "隐藏舍", 50, true, now - DAY);
        repo.insert(new ChickenBreedRecord(null, a, 98L, 2L, 30L, 5.5, today - DAY, (short) 0));
        repo.insert(new ChickenBreedRecord(null, a, 97L, 1L, 40L, 6.0, today + 1000, (short) 0));

        List<RecordItemBean> list = repo.getRecordList(1, 10);
        assertEquals(1, list.size());
        assertEquals("一号舍", list.get(0).getName());
        assertEquals(97, list.get(0).getSurvivalCount());
        assertEquals(2, list.get(0).getRecordList().size());
        assertEquals(Long.valueOf(today + 1000), list.get(0).getRecordList().get(0).getRecordTime());

        assertNull(repo.queryDayRecord(a, today + DAY));

        repo.clearRecords(RuntimeEnvironment.getApplication());
        assertEquals(0, repo.getAllRecords().size());
    }
}
