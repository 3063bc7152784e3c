/*
 * Drives the magnetic-field tool through ToolContainerActivity and checks how one reading is shown
 * and acted on. The activity is built with tool type 7, and its first fragment gets a synthetic
 * magnetometer event by a direct call. The main looper is then drained so posted UI work runs.
 * Finally the value text, its colour, the vibrator state and the manifest's requested permissions
 * are checked.
 */
package app.identify.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import java.util.Arrays;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import app.modules.identify.AppResources;
import app.tools.measure.ToolContainerActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MetalDetectorFragmentTest {

    @Test
    public void toolSevenShowsTheStrongestFieldEvenWhenNegativeAndVibratesAboveTheThreshold() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, ToolContainerActivity.class).putExtra("toolType", 7);
        ToolContainerActivity activity = Robolectric.buildActivity(ToolContainerActivity.class, intent).setup().get();
        MetalDetectorFragment fragment = (MetalDetectorFragment) activity.getSupportFragmentManager().getFragments().get(0);

        // The x component is -200 while y and z stay small, so the expected text 200ut is the size
        // of that component with its sign dropped. A reading this strong is also expected to turn
        // the text red and start vibration.
        fragment.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
                .setValues(new float[]{-200f, -5f, -3f}).build());
        // Runs anything the fragment posted to the main thread before the view is read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView value = activity.findViewById(AppResources.id.tv_value);
        assertEquals("200ut", value.getText().toString());
        assertEquals(Color.RED, value.getCurrentTextColor());
        assertTrue(shadowOf(context.getSystemService(Vibrator.class)).isVibrating());
        // On a phone the vibration needs the app's VIBRATE permission.
        assertTrue(Arrays.asList(context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.VIBRATE));
    }
}
