/*
 * Exercises the daily tools: the tool list and the screen each row opens, the counter, the
 * flashlight switch and SOS blink, and the container and detail screens reached by tool number.
 * The list gets no automatic layout pass here, so it is measured and laid out by hand to create
 * its rows. Torch state is read from a shadow CameraManager set up with one flash-capable camera.
 * The classOf helper turns a started intent back into an activity class so each opened tool is
 * actually built.
 */
package app.tools.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.ShadowMMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

import app.api.ServiceRegistry;
import app.identify.sensor.DailyToolFragment3;
import app.identify.sensor.RulerFragment;
import vch.qfq.raise_chickens.R;

/** The daily tool list and the tools it opens: ruler, protractor, mirror, flashlight/SOS, counter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class DailyToolsTest {

    @Test
    public void eachRowOfTheDailyToolListOpensItsTool() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DailyToolFragment3.newInstance()).commitNow();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = host.findViewById(R.id.rv_content);
        // Measuring and laying out the RecyclerView at 720 by 4000 gives it room to bind every row
        // as a child. Without a layout pass it has no children, and the loop would find nothing.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 4000);

        List<String> opened = new ArrayList<>();
        // The rows are collected before any click, so the loop walks a fixed snapshot.
        List<View> items = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            items.add(rows.getChildAt(i));
        }
        for (View item : items) {
            item.performClick();
            // Advancing one second lets posted or delayed click handling start its activity before
            // the intent is read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent intent = shadowOf(host).getNextStartedActivity();
            opened.add(intent.getComponent().getClassName());
            // Building each tool checks that it can be created from the intent the list sent.
            Robolectric.buildActivity(classOf(intent), intent).setup();
        }

        // The expected order follows the list's rows from top to bottom.
        assertEquals(Arrays.asList(RulerActivity.class.getName(), ProtractorActivity.class.getName(),
                CameraMirrorActivity.class.getName(), FlashSosActivity.class.getName(),
                CounterActivity.class.getName()), opened);
    }

    @Test
    public void counterCountsUpAndDownButNotBelowZero() {
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        CounterActivity counter = Robolectric.buildActivity(CounterActivity.class).setup().get();
        TextView number = counter.findViewById(R.id.tv_count_number);

        counter.findViewById(R.id.add_view).performClick();
        counter.findViewById(R.id.add_view).performClick();
        counter.findViewById(R.id.subtract_view).performClick();
        // Two adds and one subtract take the count from 0 to 2 and then to 1.
        assertEquals("1", number.getText().toString());
        counter.findViewById(R.id.subtract_view).performClick();
        counter.findViewById(R.id.subtract_view).performClick();
        // From 1, the first subtract reaches 0, and the second leaves it at 0 rather than -1.
        assertEquals("0", number.getText().toString());
    }

    @Test
    public void flashSwitchLightsTheTorchAndSosBlinksIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        // The flash feature flag, together with a camera whose FLASH_INFO_AVAILABLE is true, gives
        // camera 0 a torch. The activity is built only after this setup.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", characteristics);
        FlashSosActivity flash = Robolectric.buildActivity(FlashSosActivity.class).setup().get();

        ((CheckBox) flash.findViewById(R.id.cb_switch_status)).setChecked(true);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        ((CheckBox) flash.findViewById(R.id.cb_switch_status)).setChecked(false);
        assertFalse(shadowOf(cameras).getTorchMode("0"));

        // SOS blinks on a timer, so the loop sleeps 20 ms and idles the looper up to 100 times,
        // about two seconds in all, and stops as soon as the torch is seen lit.
        flash.findViewById(R.id.tv_sos).performClick();
        boolean lit = false;
        for (int i = 0; i < 100 && !lit; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            lit = shadowOf(cameras).getTorchMode("0");
        }
        assertTrue(lit);
    }

    @Test
    public void toolContainerHostsTheChosenToolAndDetailShowsItsKnowledge() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        // Tool number 2 is expected to put a RulerFragment in the container; calling run()
        // afterwards finishes the container.
        ToolContainerActivity.launch(home, 2);
        Intent intent = shadowOf(home).getNextStartedActivity();
        ToolContainerActivity container = Robolectric.buildActivity(ToolContainerActivity.class, intent).setup().get();
        assertTrue(container.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof RulerFragment);
        container.run();
        assertTrue(container.isFinishing());

        // Tool number 3 opens the detail screen with the compass knowledge title and at least one
        // fragment.
        ToolDetailActivity.launch(home, 3);
        ToolDetailActivity detail = Robolectric.buildActivity(ToolDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(app.getString(R.string.pub_identify_compass_knowledge),
                ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(detail.getSupportFragmentManager().getFragments().size() > 0);
    }

    /**
     * Loads the activity class named in the intent's component and turns a missing class into a
     * test failure.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
