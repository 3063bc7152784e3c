/*
 * Shows ambient light. The SensorManager is fetched when the view is created, the light sensor
 * listener is registered in onResume and unregistered in onPause, and each event's lux value is
 * shown as a whole number and passed to the SunProgressView.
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

import app.toolbox.main.AppResources;
import app.client.main.feature.identify.widget.SunProgressView;

import com.blankj.utilcode.util.ToastUtils;


/**
 * 光照传感器.
 *
 */
public class LumeterFragment extends BaseIdentifyFragment implements SensorEventListener {

    private SensorManager sensorManager;

    private TextView valueView;
    private SunProgressView lumeterView;

    /**
     * 传递常量构造本类对象.
     *
     * @param hasBack 展示回退按钮
     * @return 本类对象
     */
    public static LumeterFragment newInstance(boolean hasBack) {
        Bundle args = new Bundle();
        LumeterFragment fragment = new LumeterFragment();
        fragment.setShowBack(hasBack);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews() {
        lumeterView = (SunProgressView) findViewById(AppResources.id.lumeter_view);
        valueView = (TextView) findViewById(AppResources.id.tv_value);
    }

    private void initSensor() {
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // An unsupported sensor only shows a toast, and onResume checks again and skips
        // registration.
        if (!isSensorSupported(Sensor.TYPE_LIGHT)) {
            ToastUtils.showShort(getString(AppResources.string.pub_identify_sensor_unable_toast));
        }
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_activity_lumeter;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        initViews();
        initSensor();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guards the case where onPause runs before onCreateView has set the manager.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Sensor sensor;
        if (isSensorSupported(Sensor.TYPE_LIGHT)) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            // The normal delay is enough for a slowly changing light level.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // 重写.
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            // For a light sensor, values[0] holds the illuminance in lux.
            float lux = event.values[0];
            // The cast truncates, so 123.7 is shown as "123Lux", while the view gets the full
            // float.
            valueView.setText((int) lux + "Lux");
            lumeterView.setCurrentValue(lux);
        }
    }

    @Override
    public String getInstructionContent() {
        return getString(AppResources.string.pub_identify_lumeter_instruction_content);
    }

    @Override
    public String getTitleText() {
        return getString(AppResources.string.pub_identify_lumeter);
    }
}
