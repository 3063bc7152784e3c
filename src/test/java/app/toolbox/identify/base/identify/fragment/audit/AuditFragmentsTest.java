/*
 * Checks the identify tab's audit history fragment and its AI fragment, each hosted in a bare
 * FragmentActivity by the host helper. The history test seeds the identify record table through
 * HistoryManager, waits for the list, switches the identify type and opens the identify screen. It
 * then inserts another record and posts the refresh event on EventBus to see the list reload. The
 * AI test clicks the change-age and cartoon icons and reads the identify type each started intent
 * carries.
 */
package app.toolbox.identify.base.identify.fragment.audit;

import static app.identify.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.ShadowMMKV;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import ai.vision.HistoryManager;
import app.api.ServiceRegistry;
import app.audit.identify.AuditIdentifyActivity;
import app.data.entity.UserSetting;
import app.identify.camera.TransformCameraActivity;
import event.CloseEvent;
import vch.qfq.raise_chickens.R;

/** The identify tab's audit page (history + animal/plant entry) and AI page (cartoon / change age). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class AuditFragmentsTest {

    @Test
    public void auditPageListsTheHistoryOpensThePickedTypeAndRefreshes() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The database is initialised before the DAO is used, and deleteAll empties rows from
        // earlier runs so the counts below start from zero.
        HistoryManager.getInstance().initDatabase(app);
        HistoryManager.getInstance().getIdentifyRecordDao().deleteAll();
        HistoryManager.getInstance().getIdentifyRecordDao().insert(new UserSetting(null, "/a.jpg", 1L, "panda", 0.9, 5));
        FragmentActivity host = host(AuditHistoryFragment.newInstance());
        RecyclerView history = host.findViewById(R.id.rv_history);
        // waitFor polls until the condition holds, so the count is read only after the history has
        // reached the adapter.
        waitFor(() -> history.getAdapter().getItemCount() == 1);
        assertEquals(1, history.getAdapter().getItemCount());

        TextView typeName = host.findViewById(R.id.tv_current_type_name);
        TextView identify = host.findViewById(R.id.tv_identify);
        assertEquals(host.getString(R.string.pub_identify_animal_identify), typeName.getText().toString());
        assertEquals(host.getString(R.string.pub_identify_start_identify), identify.getText().toString());
        typeName.performClick(); // animal -> plant
        assertEquals(host.getString(R.string.pub_identify_plant_identify), typeName.getText().toString());
        identify.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(AuditIdentifyActivity.class.getName(), opened.getComponent().getClassName());
        // After the switch to plant, the identify intent carries type 4. The default of -1 makes a
        // missing extra fail the check.
        assertEquals(4, opened.getIntExtra("IDENTIFY_TYPE", -1));

        HistoryManager.getInstance().getIdentifyRecordDao().insert(new UserSetting(null, "/b.jpg", 2L, "rose", 0.8, 4));
        // The CloseEvent keyed IDENTIFY_AUDIT_REFRESH_HISTORY makes the fragment reload from the
        // database, taking the row count from 1 to 2.
        EventBus.getDefault().post(new CloseEvent("IDENTIFY_AUDIT_REFRESH_HISTORY", null));
        waitFor(() -> history.getAdapter().getItemCount() == 2);
        assertEquals(2, history.getAdapter().getItemCount());
    }

    @Test
    public void aiPageOpensChangeAgeAndCartoon() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity host = host(AiAuditFragment.newInstance());
        View changeAge = host.findViewById(R.id.iv_change_age);
        // The label is read as the second child of the icon's parent, so this check depends on
        // that layout order.
        TextView word = (TextView) ((ViewGroup) changeAge.getParent()).getChildAt(1);
        assertEquals(host.getString(R.string.pub_identify_age_change), word.getText().toString());

        changeAge.performClick();
        Intent age = shadowOf(host).getNextStartedActivity();
        assertEquals(TransformCameraActivity.class.getName(), age.getComponent().getClassName());
        // Change age opens the transform camera with IDENTIFY_TYPE 9; cartoon, checked next, uses
        // 10.
        assertEquals(9, age.getIntExtra("IDENTIFY_TYPE", -1));
        host.findViewById(R.id.iv_cartoon).performClick();
        assertEquals(10, shadowOf(host).getNextStartedActivity().getIntExtra("IDENTIFY_TYPE", -1));
    }

    /**
     * Adds the fragment to the content area with commitNow, so its view exists when the call
     * returns. It then advances the looper one second so posted or delayed setup runs before the
     * test looks at views.
     */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return host;
    }
}
