/*
 * Checks that AuditResultActivity shows the top identification result and saves it in the audit
 * history. The test empties the history, puts a ListResult under AUDIT_IDENTIFY_IMG_DATA in
 * KeyValueStore, and opens the activity with a photo path and IDENTIFY_TYPE 5. The name, the score
 * and the saved record are then read back.
 */
package app.module.identify.base.identify.audit.result;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.obmeren.app.bean.IdentifyResult;
import com.obmeren.app.bean.result.ListResult;
import com.tencent.mmkv.ShadowMMKV;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import ai.vision.HistoryManager;
import app.api.ServiceRegistry;
import app.camera.image.KeyValueStore;
import app.data.entity.UserSetting;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class AuditResultActivityTest {

    @Test
    public void showsTheTopAnimalAndKeepsItInTheAuditHistory() {
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        HistoryManager.getInstance().initDatabase(RuntimeEnvironment.getApplication());
        // Clears earlier records so the count of 1 below counts only this run's record.
        HistoryManager.getInstance().getIdentifyRecordDao().deleteAll();
        IdentifyResult top = new IdentifyResult();
        top.setName("panda");
        // A score of 0.875 is expected to show as 87.5%, the fraction times 100 with one decimal
        // place.
        top.setScore(0.875);
        ListResult result = new ListResult();
        result.setResult(Collections.singletonList(top));
        KeyValueStore.getInstance().put("AUDIT_IDENTIFY_IMG_DATA", result);

        // The photo path points at no file, yet the result must still be shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuditResultActivity.class)
                .putExtra("originalFilePath", "/no/such/photo.jpg")
                .putExtra("IDENTIFY_TYPE", 5);
        AuditResultActivity activity = Robolectric.buildActivity(AuditResultActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("panda", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("87.5%", ((TextView) activity.findViewById(R.id.tv_similarity_value)).getText().toString());
        List<UserSetting> saved = HistoryManager.getInstance().getAllIdentifyRecords();
        assertEquals(1, saved.size());
        // The saved record keeps the name as its value and the identify type 5 as its sort order.
        assertEquals("panda", saved.get(0).getValue());
        assertEquals(5, saved.get(0).getSortOrder());
    }
}
