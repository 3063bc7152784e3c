/*
 * Checks two other daily tool menus by tapping rows and reading the started intent. Each tap
 * builds a new host activity with the camera permission granted, adds the menu fragment, then
 * creates and binds the row's view holder by hand and clicks it. The identify menu opens the
 * ruler, plant identify with its type extras, and the text camera. The tool menu opens the mirror
 * and the counter.
 */
package app.identify.sensor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ServiceRegistry;
import app.identify.GlideTagReset;
import app.identify.ocr.camera.OcrCameraActivity;
import app.identify.result.PicIdentifyActivity;
import app.tools.measure.CameraMirrorActivity;
import app.tools.measure.CounterActivity;
import app.tools.measure.RulerActivity;
import vch.qfq.raise_chickens.R;

/** The two other daily-tool menus open their tools (the camera permission is granted). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class DailyToolMenusTest {

    @After
    public void forgetImageRequests() {
        GlideTagReset.reset();
    }

    /**
     * Each call registers services, sets up utils and grants the camera before the menu is added,
     * so a row click starts its tool with no permission dialog.
     */
    private static Intent tap(Fragment menu, int position) {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created and bound directly through the adapter, so clicks work without
        // laying out the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first start after the click is returned, or null if nothing started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void identifyMenuOpensRulerPlantIdentifyAndTextCamera() {
        // Each tap gets a fresh fragment instance, since one fragment cannot be added to a second
        // activity.
        assertEquals(RulerActivity.class.getName(), tap(DailyToolFragment2.newInstance(), 0).getComponent().getClassName());
        Intent plant = tap(DailyToolFragment2.newInstance(), 2);
        assertEquals(PicIdentifyActivity.class.getName(), plant.getComponent().getClassName());
        assertEquals(4, plant.getIntExtra("IDENTIFY_TYPE", -1));
        // Plant identify carries type 4 and an array of type ids 4 and 5.
        assertArrayEquals(new int[]{4, 5}, plant.getIntArrayExtra("typeIds"));
        assertEquals(OcrCameraActivity.class.getName(), tap(DailyToolFragment2.newInstance(), 4).getComponent().getClassName());
    }

    @Test
    public void toolMenuOpensMirrorAndCounter() {
        // Positions 2 and 4 of the tool menu open the mirror and the counter.
        assertEquals(CameraMirrorActivity.class.getName(), tap(DailyToolFragment3.newInstance(), 2).getComponent().getClassName());
        assertEquals(CounterActivity.class.getName(), tap(DailyToolFragment3.newInstance(), 4).getComponent().getClassName());
    }
}
