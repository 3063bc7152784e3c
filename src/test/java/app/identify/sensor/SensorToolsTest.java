/*
 * Opens each sensor tool through ToolContainerActivity by its toolType number and checks the
 * title, the back button, live readings, the decibel meter's microphone permission flow and the
 * instructions dialog. Every test goes through open, which builds the activity and drains the main
 * looper, so the fragment in fl_container is ready to inspect. Dialogs are found by tag in the
 * tool fragment's child fragment manager and driven through their contentView. GlideTagReset.reset
 * runs after each test.
 */
package app.identify.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Test;

import app.identify.GlideTagReset;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import app.identify.permission.MicrophonePermissionDialog;
import app.identify.permission.ToolInstructionsDialog;
import app.modules.identify.AppResources;
import app.tools.measure.ToolContainerActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SensorToolsTest {

    @After
    public void forgetImageRequests() {
        GlideTagReset.reset();
    }


    /**
     * Builds a ToolContainerActivity for the given toolType. Utils.init runs before the build, and
     * the final idle runs work posted during setup, so the decibel meter's permission dialog is
     * already present when a test looks it up.
     */
    private static ToolContainerActivity open(int type) {
        Context context = RuntimeEnvironment.getApplication();
        Utils.init(RuntimeEnvironment.getApplication()); // permission checks look at this test's app
        Intent intent = new Intent(context, ToolContainerActivity.class).putExtra("toolType", type);
        ToolContainerActivity activity = Robolectric.buildActivity(ToolContainerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void eachToolNumberOpensItsToolWithTitleAndBack() {
        // Index i holds the fragment expected for toolType i + 1, so the array order is the tool
        // numbering from 1 to 11.
        Class<?>[] tools = {ProtractorFragment.class, RulerFragment.class, CompassFragment.class,
                GradienterFragment.class, DecibelMeterFragment.class, LumeterFragment.class,
                MetalDetectorFragment.class, AccelerationFragment.class, PlumbLineFragment.class,
                FlashlightFragment.class, MagnifierFragment.class};
        // Each pass builds a fresh activity, and clicking back must finish it; the assertion
        // message names the type that failed.
        for (int type = 1; type <= tools.length; type++) {
            ToolContainerActivity activity = open(type);
            BaseIdentifyFragment fragment = (BaseIdentifyFragment) activity.getSupportFragmentManager()
                    .findFragmentById(AppResources.id.fl_container);
            assertEquals(tools[type - 1], fragment.getClass());
            TextView title = fragment.getView().findViewById(AppResources.id.tv_title);
            // The title view must show whatever text the fragment itself reports through
            // getTitleText.
            assertEquals(fragment.getTitleText(), title.getText().toString());
            View back = fragment.getView().findViewById(AppResources.id.iv_back);
            assertEquals(View.VISIBLE, back.getVisibility());
            back.performClick();
            assertTrue("tool " + type, activity.isFinishing());
        }
        // 12 is one past the last tool type, and the activity is expected to finish at once
        // instead of showing a tool.
        assertTrue(open(12).isFinishing());
    }

    @Test
    public void accelerationAndLightReadingsShowOnTheirTools() {
        ToolContainerActivity acceleration = open(8);
        AccelerationFragment accelerationTool = (AccelerationFragment) acceleration.getSupportFragmentManager().getFragments().get(0);
        // Readings go straight to onSensorChanged, so no sensor registration is involved. With
        // x=3, y=-12 and z=4, both the main value and the y field are expected to show 12.0, the
        // size of the y component with one decimal place.
        accelerationTool.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{3f, -12f, 4f}).build());
        assertEquals("12.0", ((TextView) acceleration.findViewById(AppResources.id.tv_value)).getText().toString());
        assertEquals("12.0", ((TextView) acceleration.findViewById(AppResources.id.tv_y_acceleration)).getText().toString());

        ToolContainerActivity light = open(6);
        LumeterFragment lightTool = (LumeterFragment) light.getSupportFragmentManager().getFragments().get(0);
        // 123.9 is expected as 123Lux, so the fraction is dropped and not rounded up to 124.
        lightTool.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT))
                .setValues(new float[]{123.9f}).build());
        assertEquals("123Lux", ((TextView) light.findViewById(AppResources.id.tv_value)).getText().toString());
    }

    @Test
    public void decibelMeterAsksForTheMicrophoneOffersToAskAgainAfterADeclineAndMeasuresOnceGranted() {
        ToolContainerActivity activity = open(5);
        DecibelMeterFragment meter = (DecibelMeterFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Opening the meter has already shown the permission dialog under the tag
        // microphonePermission.
        MicrophonePermissionDialog ask = (MicrophonePermissionDialog) meter.getChildFragmentManager().findFragmentByTag("microphonePermission");
        // Declining closes the dialog and leaves the tv_authorize prompt visible so the user can
        // ask again.
        ask.contentView.findViewById(AppResources.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View authorize = activity.findViewById(AppResources.id.tv_authorize);
        assertEquals(View.VISIBLE, authorize.getVisibility());

        // One second of main-looper time passes before the tap on authorize, which must show the
        // permission dialog again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        authorize.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(meter.getChildFragmentManager().findFragmentByTag("microphonePermission").isAdded());

        // RECORD_AUDIO is granted on the application shadow before the granted button is pressed,
        // so the meter finds the permission held and hides the authorize prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ask.contentView.findViewById(AppResources.id.tv_granted).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, authorize.getVisibility());
    }

    @Test
    public void instructionsButtonShowsTheToolsInstructions() {
        ToolContainerActivity activity = open(4);
        GradienterFragment level = (GradienterFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The dialog text need only contain the fragment's getInstructionContent text; it may hold
        // more.
        activity.findViewById(AppResources.id.iv_instructions).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ToolInstructionsDialog instructions = (ToolInstructionsDialog) level.getChildFragmentManager().findFragmentByTag("instructions");
        assertTrue(instructions.isAdded());
        assertTrue(((TextView) instructions.contentView.findViewById(AppResources.id.tv_content)).getText().toString()
                .contains(level.getInstructionContent()));
    }
}
