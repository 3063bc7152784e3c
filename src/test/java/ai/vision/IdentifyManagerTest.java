/*
 * Checks the free daily scan quota kept in MMKV. For ID cards, the use count and the time of the
 * first use decide whether another free scan is allowed.
 */
package ai.vision;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** ID-card scans are free ten times a day; the count starts again the next day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class IdentifyManagerTest {

    @After
    public void clearQuota() {
        // Removes both the ID-card and bank-card counters and first-use times after each test, so
        // values set here never reach another test.
        for (String key : new String[]{"SCAN_ID_CARD_FIRST_TIME", "SCAN_ID_CARD_USE", "SCAN_BANK_CARD_FIRST_TIME", "SCAN_BANK_CARD_USE"}) {
            MMKV.defaultMMKV().removeValueForKey(key);
        }
    }

    @Test
    public void idCardScansAreFreeTenTimesADay() {
        MMKV store = MMKV.defaultMMKV();
        // A first use stamped now with 9 uses leaves one free scan; at 10 uses the quota is spent.
        store.encode("SCAN_ID_CARD_FIRST_TIME", System.currentTimeMillis());
        store.encode("SCAN_ID_CARD_USE", 9);
        assertTrue(IdentifyManager.getInstance().hasFreeQuota(100));
        store.encode("SCAN_ID_CARD_USE", 10);
        assertFalse(IdentifyManager.getInstance().hasFreeQuota(100));
        // Type 101 is counted apart from type 100, so the spent ID-card count does not block it.
        assertTrue(IdentifyManager.getInstance().hasFreeQuota(101)); // bank cards count apart

        // Moving the first use two days back, 2 × 86,400,000 ms, starts a new day, so the stored
        // count of 10 no longer blocks a scan.
        store.encode("SCAN_ID_CARD_FIRST_TIME", System.currentTimeMillis() - 2 * 86400000L);
        assertTrue(IdentifyManager.getInstance().hasFreeQuota(100));
    }
}
