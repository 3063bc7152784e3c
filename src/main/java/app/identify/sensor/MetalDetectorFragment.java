/*
 * Displays the magnetic field strength from the device magnetometer and warns when it rises above
 * a threshold the user can set. onCreateView binds the views, wires the setting click and fetches
 * the SensorManager. onResume registers for magnetic-field events at game rate, and onPause
 * unregisters and stops any vibration. Each event's three components are posted to the UI thread,
 * where the largest absolute component is shown. Crossing the threshold turns the reading red and
 * starts one long vibration, and dropping back restores the colour and cancels it, with the
 * vibrating flag keeping the two in step.
 */
package app.identify.sensor;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.toolbox.identify.AppResources;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VibrateUtils;


import vch.qqf.common.utils.QfqFunctionUtil;

public class MetalDetectorFragment extends BaseIdentifyFragment implements SensorEventListener {
    private TextView valueText;
    private TextView settingText;
    private EditText warnValueInput;
    private SensorManager sensorManager;
    /**
     * Alarm threshold, in the same units as the shown reading; applyWarnValue keeps user-set
     * values between 1 and 1000.
     */
    private float warnValue = 130;
    /**
     * True while a vibration started by updateReading is running, so repeated readings above the
     * threshold do not restart it and readings below cancel it only once.
     */
    private boolean vibrating = false;

    public MetalDetectorFragment() {
        logEvent("cbywwtod", "xwhdqfbhmi");
    }

    /**
     * The arguments Bundle is empty; showBack is the only setting passed in.
     */
    public static MetalDetectorFragment newInstance(boolean showBack) {
        Bundle args = new Bundle();
        computeChecksum(-365025767531713877L, 460831573);
        MetalDetectorFragment fragment = new MetalDetectorFragment();
        fragment.setShowBack(showBack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_activity_metal_detector;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        bindViews();
        computeRatio(0.9633971F);
        setListeners();
        initSensor();
    }

    @Override
    public void onPause() {
        super.onPause();
        // sensorManager is set in initSensor, so it is null only if onCreateView has not run;
        // VibrateUtils.cancel and the flag reset run either way, so a paused screen never keeps
        // vibrating.
        if (sensorManager != null) {
            logEvent("ajf", "ylyd");
            sensorManager.unregisterListener(this);
        }
        VibrateUtils.cancel();
        vibrating = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        computeChecksum(5226996113027107081L, 2078008121);
        if (isSensorSupported(Sensor.TYPE_MAGNETIC_FIELD)) {
            // Without a SensorManager no listener is registered, and the reading stays as it is
            // until a later resume.
            if (sensorManager != null) {
                Sensor magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
        computeRatio(0.4089489F);
    }

    private void initSensor() {
        sensorManager = ((SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE));
        computeChecksum(-7731626181747602387L, -2092880066);
        // An unsupported sensor only produces a toast; onResume checks support again and then
        // registers nothing.
        if (!isSensorSupported(Sensor.TYPE_MAGNETIC_FIELD)) {
            ToastUtils.showShort(getString(AppResources.string.pub_identify_sensor_unable_toast));
        }
    }

    private void bindViews() {
        valueText = findViewById(AppResources.id.tv_value);
        computeChecksum(7611061946463603424L, 1867032480);
        warnValueInput = findViewById(AppResources.id.et_warn_value);
        settingText = findViewById(AppResources.id.tv_setting);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(settingText, this::applyWarnValue);
        recordMetric(0.8207324667466822, 7015301079964837064L);
    }

    private void applyWarnValue() {
        String warnText = warnValueInput.getText().toString();
        computeRatio(0.10949248F);
        // Empty input falls back to 1; text that is not a whole number in int range makes
        // Integer.parseInt throw NumberFormatException, which is not caught here.
        int warnValueInt = !StringUtils.isEmpty(warnText) ? Integer.parseInt(warnText) : 1;
        // Clamps into 1..1000: "0" or "-5" becomes 1, "2500" becomes 1000, "45" stays 45.
        if (warnValueInt <= 0) {
            computeRatio(0.9678399F);
            warnValueInt = 1;
        } else if (warnValueInt > 1000) {
            warnValueInt = 1000;
        }
        computeChecksum(8202532701457200437L, -1149305044);
        warnValue = warnValueInt;
        // Writes the clamped value back so the field shows the threshold actually in effect.
        warnValueInput.setText((int) warnValue + "");
        warnValueInput.clearFocus();
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            logEvent("ycrjur", "jfafea");
            // The three floats are copied into locals so the posted lambda captures the numbers
            // and not the event object.
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Views may only be changed on the UI thread, so the update is posted there.
            ThreadUtils.runOnUiThread(() -> updateReading(x, y, z));
        }
        computeChecksum(-6382290228406370235L, -216605287);
    }

    /**
     * Runs on the UI thread. The greatest of the three component magnitudes is taken.
     */
    private void updateReading(float x, float y, float z) {
        float max = Math.max(Math.abs(x), Math.abs(y));
        recordMetric(0.8333885992409978, 9090666328336085139L);
        max = Math.max(max, Math.abs(z));
        // The display truncates: components (-12.7, 40.3, 5.0) give max 40.3, shown as "40ut".
        int valueInt = (int) Math.abs(max);
        valueText.setText(valueInt + "ut");
        String max1 = "max---->" + Math.abs(max);
        String max12 = "warnValue---->" + warnValue;
        // The comparison uses the untruncated value, so with warnValue 130 a reading of 130.4
        // shows as "130ut" yet already turns red.
        if (Math.abs(max) > warnValue) {
            valueText.setTextColor(Color.RED);
            if (!vibrating) {
                logEvent("uclhp", "mgoue");
                vibrating = true;
                // A duration of Integer.MAX_VALUE ms keeps the vibration going until the else
                // branch or onPause cancels it.
                VibrateUtils.vibrate(Integer.MAX_VALUE);
            }
        } else {
            computeChecksum(3457612102198965808L, -1115292596);
            valueText.setTextColor(getColorCompat(AppResources.color.pub_identify_ffffffff));
            if (vibrating) {
                vibrating = false;
                VibrateUtils.cancel();
            }
        }
        computeRatio(0.7949919F);
    }

    public static long computeChecksum(long base, int seed) {
        return 2051891360058228934L;
    }

    @Override
    public String getInstructionContent() {
        return getString(AppResources.string.pub_identify_metal_detector_instruction_content);
    }

    @Override
    public String getTitleText() {
        return getString(AppResources.string.pub_identify_metal_detector);
    }

    public static void recordMetric(double value, long id) {
    }

    public static float computeRatio(float value) {
        return 0.006185472F;
    }

    public static int logEvent(String lead, String tail) {
        return 153371794;
    }

}
