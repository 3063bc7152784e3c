/*
 * Walks the height-measuring flow with sensors fed by hand: opening the ground scanner, aiming at
 * the bottom and top of an object, then the result page and its error pictures. A second test
 * enters a body height in BodyHeightDialog and checks it on screen and in MMKV, which ShadowMMKV
 * replaces. Both tests register services and add an accelerometer and a magnetic sensor to the
 * SensorManager shadow before any activity is built. Readings go straight to the activity's
 * sensorListener field.
 */
package app.measure.height;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.ShadowMMKV;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import ai.vision.IdentifyManager;
import app.api.ServiceRegistry;
import app.measure.dialog.BodyHeightDialog;
import app.measure.dialog.MeasureErrorPicDialog;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class HeightMeasureActivityTest {

    @Test
    public void aimingAtBottomAndTopShowsTheHeightAndTheErrorPictures() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensor types are added before the activity is built, so they are present when it
        // looks them up.
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetic);

        // openGroundScanner must start HeightMeasureActivity. Its intent is taken from the
        // application shadow and used to build the activity, so any extras it carries reach it.
        IdentifyManager.getInstance().openGroundScanner(app, true);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(HeightMeasureActivity.class.getName(), opened.getComponent().getClassName());
        HeightMeasureActivity measure = Robolectric.buildActivity(HeightMeasureActivity.class, opened).setup().get();

        measure.findViewById(R.id.iv_confirm).performClick(); // shows the aiming lines
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);      // past the click throttle
        // After the first confirm the aim icon is hidden and the tv_part label is shown.
        assertEquals(View.INVISIBLE, measure.findViewById(R.id.iv_aim_icon).getVisibility());
        assertEquals(View.VISIBLE, measure.findViewById(R.id.tv_part).getVisibility());
        aim(measure, accelerometer, magnetic, 0.5f);           // bottom
        aim(measure, accelerometer, magnetic, -0.5f);          // top

        // The two aimed angles must lead on to MeasureResultActivity.
        Intent result = shadowOf(measure).getNextStartedActivity();
        assertEquals(MeasureResultActivity.class.getName(), result.getComponent().getClassName());
        MeasureResultActivity resultPage = Robolectric.buildActivity(MeasureResultActivity.class, result).setup().get();
        // The result page shows exactly the measureHeight string extra it was given.
        assertEquals(result.getStringExtra("measureHeight"),
                ((TextView) resultPage.findViewById(R.id.tv_value)).getText().toString());
        RecyclerView rows = resultPage.findViewById(R.id.rv_result);
        // Four rows in the result list here, and four in the error list below.
        assertEquals(4, rows.getAdapter().getItemCount());

        resultPage.findViewById(R.id.ll_error).performClick();
        Intent errors = shadowOf(resultPage).getNextStartedActivity();
        MeasureErrorActivity errorPage = Robolectric.buildActivity(MeasureErrorActivity.class, errors).setup().get();
        RecyclerView errorRows = errorPage.findViewById(R.id.rv_content);
        assertEquals(4, errorRows.getAdapter().getItemCount());
        // Measures and lays out the list at 720 by 4000 pixels so its first item view exists as a
        // child; without layout, getChildAt(0) would have nothing to return.
        errorRows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        errorRows.layout(0, 0, 720, 4000);
        errorRows.getChildAt(0).findViewById(R.id.tv_caption).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping a caption shows MeasureErrorPicDialog under the tag measureErrorPic, and its
        // image must hold a drawable.
        MeasureErrorPicDialog picture = (MeasureErrorPicDialog) errorPage.getSupportFragmentManager().findFragmentByTag("measureErrorPic");
        assertNotNull(((ImageView) picture.contentView.findViewById(R.id.iv_content)).getDrawable());
    }

    @Test
    public void bodyHeightEnteredInTheDialogIsShownAndKept() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        // Built without an intent, unlike the first test.
        HeightMeasureActivity measure = Robolectric.buildActivity(HeightMeasureActivity.class).setup().get();

        measure.findViewById(R.id.ll_body_height).performClick();
        ShadowLooper.idleMainLooper();
        BodyHeightDialog dialog = (BodyHeightDialog) measure.getSupportFragmentManager().findFragmentByTag("bodyHeight");
        ((EditText) dialog.contentView.findViewById(R.id.et_height)).setText("175");
        dialog.contentView.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();

        // The label is the pub_identify_height string formatted with 175. 175 must also be stored
        // under BODY_HEIGHT_KEY, since the 160 default would come back if nothing had been saved.
        assertEquals(app.getString(R.string.pub_identify_height, 175),
                ((TextView) measure.findViewById(R.id.tv_height)).getText().toString());
        assertEquals(175, MMKV.defaultMMKV().decodeInt("BODY_HEIGHT_KEY", 160));
    }

    /** Taps confirm, then tilts the phone: the next sensor reading is taken as the aimed angle. */
    private static void aim(HeightMeasureActivity activity, Sensor accelerometer, Sensor magnetic, float tilt) {
        activity.findViewById(R.id.iv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // Gravity of 9.8 is split between y and z by the tilt in radians. For 0.5 that is about
        // 8.60 on y and 4.70 on z, and for -0.5 z becomes about -4.70, tilting the other way.
        activity.sensorListener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0f, 9.8f * (float) Math.cos(tilt), 9.8f * (float) Math.sin(tilt)}).build());
        // The magnetic reading is the same for both aims, so only the tilt differs between bottom
        // and top.
        activity.sensorListener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(magnetic)
                .setValues(new float[]{0f, 20f, -40f}).build());
        // The one-second idle puts the next confirm tap past the click throttle.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
