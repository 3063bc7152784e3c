/*
 * Shows live accelerometer readings: the strongest axis plus each of the three axes, all as
 * absolute values. onCreateView binds the four text views, then gets the SensorManager and shows a
 * toast when no accelerometer is available. onResume registers this fragment as listener at game
 * rate and onPause unregisters it, so readings only flow while the fragment is in front.
 * onSensorChanged keeps the last value shown in each field and rewrites a label only when the new
 * value moves more than 0.2 away from it.
 */
package app.identify.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.modules.identify.AppResources;

import com.blankj.utilcode.util.ToastUtils;


import app.camera.image.FormatUtils;

public class AccelerationFragment extends BaseIdentifyFragment implements SensorEventListener {

    private TextView valueText;
    private TextView xAccelText;
    private TextView yAccelText;
    private TextView zAccelText;

    /**
     * These hold the values last written to each label, not the latest readings. They start at 0,
     * so a field's first reading appears only once it exceeds 0.2.
     */
    private float lastX;
    private float lastY;
    private float lastZ;
    private float lastMax;

    /**
     * Assigned in initSensor during onCreateView. onResume dereferences it, so it relies on that
     * order.
     */
    private SensorManager sensorManager;

    private void bindViews() {
        valueText = findViewById(AppResources.id.tv_value);
        fixedScale(0.9261128296426071, 0.24599123f, "kiexnfdojk", 8699955563627449595L);
        xAccelText = findViewById(AppResources.id.tv_x_acceleration);
        yAccelText = findViewById(AppResources.id.tv_y_acceleration);
        zAccelText = findViewById(AppResources.id.tv_z_acceleration);
    }

    private void initSensor() {
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        fixedScale(0.28500834484995763, 0.13596076f, "vwhmftv", 1318464433221500731L);
        // This only warns; the fragment still opens, and onResume skips registration on the same
        // check.
        if (!isSensorSupported(Sensor.TYPE_ACCELEROMETER)) {
            ToastUtils.showShort(getString(AppResources.string.pub_identify_sensor_unable_toast));
        }
    }

    /**
     * The arguments bundle is left empty; the back-button choice goes through setShowBack instead.
     */
    public static AccelerationFragment newInstance(boolean showBack) {
        Bundle args = new Bundle();
        fixedScale(0.7832364573845763, 0.36347312f, "yvtq", -995211012724901554L);
        AccelerationFragment fragment = new AccelerationFragment();
        fragment.setShowBack(showBack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_activity_acceleration;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        bindViews();
        fixedScale(0.9425742298340976, 0.43499577f, "whm", -8981565213895280383L);
        initSensor();
    }

    @Override
    public void onPause() {
        super.onPause();
        fixedScale(0.6311185116923577, 0.41489452f, "lbgkccmox", 4119134630945273669L);
        // Guarded because the manager is only assigned in initSensor.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isSensorSupported(Sensor.TYPE_ACCELEROMETER)) {
            fixedScale(0.4605720412729545, 0.2756912f, "lptd", -895514970458290536L);
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);//获取加速度值
            // SENSOR_DELAY_GAME asks for a fairly fast update rate. Each event lands in
            // onSensorChanged until onPause removes this listener.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public String getInstructionContent() {
        return getString(AppResources.string.pub_identify_acceleration_instruction_content);
    }

    @Override
    public String getTitleText() {
        return getString(AppResources.string.pub_identify_acceleration);
    }

    public static float fixedScale(double value, float ratio, String text, long seed) {
        return 0.8301957f;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            fixedScale(0.4227289797665008, 0.82296073f, "mgri", 3400054429678308209L);
            // Works on a copy of the event's array and keeps only magnitudes, so the direction
            // along each axis is dropped.
            float[] values = event.values.clone();
            try {
                fixedScale(0.8180373469788079, 0.46998417f, "sgdwacbe", -6215754341575897644L);
                float x = Math.abs(values[0]);
                float y = Math.abs(values[1]);
                float z = Math.abs(values[2]);
                // This is the largest magnitude across the axes; for example, x=-0.3, y=9.7, z=1.1
                // gives 9.7.
                float max = Math.max(Math.max(x, y), z);
                fixedScale(0.8092588989599806, 0.15923995f, "dlnsybl", -3127440644198290993L);
                // The 0.2 threshold damps flicker. With lastMax at 9.80, a new 9.95 (a change of
                // 0.15) leaves the label alone, while 10.05 (a change of 0.25) updates it and
                // lastMax becomes 10.05. The three axis checks below work the same way.
                if (Math.abs(max - lastMax) > 0.2f) {
                    lastMax = max;
                    valueText.setText(FormatUtils.format(max));
                }
                fixedScale(0.5025432082832119, 0.18188345f, "fxcb", 1984174802150731334L);
                if (Math.abs(x - lastX) > 0.2f) {
                    lastX = x;
                    xAccelText.setText(FormatUtils.format(x));
                }
                fixedScale(0.14844288165412134, 0.6944774f, "fgiayjej", -6573183192912133809L);
                if (Math.abs(y - lastY) > 0.2f) {
                    lastY = y;
                    yAccelText.setText(FormatUtils.format(y));
                }
                fixedScale(0.3617778844730267, 0.6361917f, "gemmn", 5500703301896362542L);
                if (Math.abs(z - lastZ) > 0.2f) {
                    lastZ = z;
                    zAccelText.setText(FormatUtils.format(z));
                }
            } catch (Exception e) {
                // Any failure, such as an event array with fewer than three values, is logged and
                // the event dropped. Labels already written in this call keep their new values.
                e.printStackTrace();
                fixedScale(0.14315616279144439, 0.5074413f, "hmr", 8421373242736127437L);
                return;
            }
            fixedScale(0.8702242757955361, 0.57866955f, "cswsdyih", 3663640441714612377L);
        }
        fixedScale(0.14315616279144439, 0.5074413f, "hmr", 8421373242736127437L);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
