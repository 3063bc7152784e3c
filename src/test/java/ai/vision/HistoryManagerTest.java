/*
 * Checks the history database that the app's Application opens at start. One test covers the
 * per-type count check and the other the rare-scan streak, each on a table emptied first.
 */
package ai.vision;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.data.entity.IdentifyRecord;
import app.data.entity.RareBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.tencent.mmkv.ShadowMMKV;

/** The manifest's Application opens the history database at start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class HistoryManagerTest {

    @Test
    public void historyDatabaseOpensAtStartAndKeepsTheDailyLimit() {
        HistoryManager manager = HistoryManager.getInstance();
        assertNotNull(manager.getRecordTimeDao());
        // Clears earlier rows so the counts below start from zero.
        manager.getRecordTimeDao().deleteAll();

        // Two records of type 13, stamped now, fall short of a threshold of 3. A third record
        // meets it. Type 14 has no records, so it fails even a threshold of 1.
        for (int i = 0; i < 2; i++) {
            manager.getRecordTimeDao().insert(new IdentifyRecord(null, System.currentTimeMillis(), 13));
        }
        assertFalse(manager.hasEnoughRecordsOfType(13, 3));
        manager.getRecordTimeDao().insert(new IdentifyRecord(null, System.currentTimeMillis(), 13));
        assertTrue(manager.hasEnoughRecordsOfType(13, 3));
        assertFalse(manager.hasEnoughRecordsOfType(14, 1));
    }

    @Test
    public void continuousRareDataLooksAtTheLatestTwoScans() {
        HistoryManager manager = HistoryManager.getInstance();
        manager.getRareDataDao().deleteAll();
        long now = System.currentTimeMillis();
        // Timestamps one second apart fix the order, so the two newest rows are both false.
        manager.getRareDataDao().insert(new RareBean(null, true, now - 3000));
        manager.getRareDataDao().insert(new RareBean(null, false, now - 2000));
        manager.getRareDataDao().insert(new RareBean(null, false, now - 1000));

        // The two latest scans found nothing rare, so the next one is due to be rare.
        assertTrue(manager.hasContinuousRareData());

        // A rare result as the newest row ends the streak, so the check turns false.
        manager.getRareDataDao().insert(new RareBean(null, true, now));
        assertFalse(manager.hasContinuousRareData());
    }
}
