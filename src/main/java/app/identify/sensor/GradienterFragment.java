/*
 * Works as a spirit level. In onResume, accelerometer and magnetometer updates are registered with
 * this listener, and onPause unregisters them. Each event copies its values into gravity or
 * geomagnetic and posts updateDisplay to the UI thread. Once both arrays are present,
 * updateDisplay builds the rotation matrix and orientation, maps pitch and roll onto the ball's
 * offset, clamped at maxAngle, and refreshes the angle labels only after a change of more than 2
 * degrees. rotationMatrix and orientation are buffers reused on every update.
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
import app.client.main.feature.identify.widget.BallIndicatorView;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.camera.image.FormatUtils;


/**
 * 水平仪.
 *
 */
public class GradienterFragment extends BaseIdentifyFragment implements SensorEventListener {

    /**
     * 倾斜角度超过该值时指示球停在边缘.
     */
    private final int maxAngle = 30;

    private BallIndicatorView gradienterView;
    private TextView horizontalDegreesView;
    private TextView verticalDegreesView;

    /**
     * Last angles written to the labels. They start at 0, so a label first changes only once its
     * angle is more than 2 degrees from 0.
     */
    private float lastPitchDegrees;
    private float lastRollDegrees;

    private SensorManager sensorManager;
    /**
     * Stay null until the first event of each sensor, and updateDisplay does nothing until both
     * are set.
     */
    private float[] gravity = null;
    private float[] geomagnetic = null;
    /**
     * A 3×3 matrix in row order, the form getRotationMatrix fills.
     */
    public float[] rotationMatrix = new float[9];
    /**
     * In radians: index 0 azimuth, 1 pitch, 2 roll.
     */
    public float[] orientation = new float[3];

    private void scheduleUpdate() {
        // The views are touched in updateDisplay, so it has to run on the main thread.
        ThreadUtils.runOnUiThread(() -> updateDisplay());
    }

    /**
     * 传递常量构造本类对象.
     *
     * @return 本类对象
     */
    public static GradienterFragment newInstance(boolean showBack) {
        Bundle args = new Bundle();
        GradienterFragment fragment = new GradienterFragment();
        fragment.setShowBack(showBack);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews() {
        gradienterView = (BallIndicatorView) findViewById(AppResources.id.gradienter_view);
        verticalDegreesView = (TextView) findViewById(AppResources.id.tv_vertical_degrees);
        horizontalDegreesView = (TextView) findViewById(AppResources.id.tv_horizontal_degrees);
    }

    private void initSensors() {
        // Missing sensors only show a toast; the SensorManager is still fetched, and onResume
        // skips registration.
        if (!hasRequiredSensors()) {
            ToastUtils.showShort(getContext().getString(AppResources.string.pub_identify_sensor_unable_toast));
        }
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
    }

    private boolean hasRequiredSensors() {
        return isSensorSupported(Sensor.TYPE_ACCELEROMETER)
                && isSensorSupported(Sensor.TYPE_MAGNETIC_FIELD);
    }

    private void updateDisplay() {
        if (gravity != null && geomagnetic != null) {
            // Returns false when the readings cannot give a matrix, and in that case nothing is
            // updated.
            if (SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)) {
                SensorManager.getOrientation(rotationMatrix, orientation);
                float pitchDegrees = (float)Math.toDegrees(orientation[1]);
                String pitchValue = "顶部或尾部翘起的角度：" + Float.toString(pitchDegrees);
                float rollDegrees = (float)Math.toDegrees(orientation[2]);
                String rollValue = "左侧或右侧翘起的角度：" + Float.toString(rollDegrees);
                float deltaX;
                // Travel is radius minus indicator radius, which keeps the ball inside the circle.
                // With radius 100 and indicator 20, a roll of 15° gives 80 × 15 / 30 = 40, and 45°
                // clamps to 80, while −45° clamps to −80.
                if (Math.abs(rollDegrees) <= maxAngle) {
                    deltaX = (gradienterView.getRadius() - gradienterView.getIndicatorCircleRadius())
                            * rollDegrees / maxAngle;
                } else {
                    if (rollDegrees > maxAngle) {
                        deltaX = gradienterView.getRadius() - gradienterView.getIndicatorCircleRadius();
                    } else {
                        deltaX = -gradienterView.getRadius() + gradienterView.getIndicatorCircleRadius();
                    }
                }
                float deltaY;
                // The same mapping applies, with pitch driving the vertical offset.
                if (Math.abs(pitchDegrees) <= maxAngle) {
                    deltaY = (gradienterView.getRadius() - gradienterView.getIndicatorCircleRadius())
                            * pitchDegrees / maxAngle;
                } else {
                    if (pitchDegrees > maxAngle) {
                        deltaY = gradienterView.getRadius() - gradienterView.getIndicatorCircleRadius();
                    } else {
                        deltaY = -gradienterView.getRadius() + gradienterView.getIndicatorCircleRadius();
                    }
                }
                String deltaXStr = "deltaX--->" + Float.toString(deltaX);
                String deltaYStr = "deltaY--->" + Float.toString(deltaY);
                gradienterView.setXY(deltaX, deltaY);

                // A 2-degree threshold keeps the text from flickering. With 10 last shown, 11.5
                // leaves it as is and 12.5 updates it. The label shows the absolute value, so
                // direction is not shown.
                if (Math.abs((lastPitchDegrees - pitchDegrees)) > 2.0f) {
                    lastPitchDegrees = pitchDegrees;
                    verticalDegreesView.setText(
                            FormatUtils.format(Math.abs(pitchDegrees)) + getString(AppResources.string.pub_identify_angle));
                }

                if (Math.abs((lastRollDegrees - rollDegrees)) > 2.0f) {
                    lastRollDegrees = rollDegrees;
                    horizontalDegreesView.setText(
                            FormatUtils.format(Math.abs(rollDegrees)) + getString(AppResources.string.pub_identify_angle));
                }

            }
        }
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_activity_gradienter;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        initViews();
        initSensors();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasRequiredSensors()) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // Both sensors share this listener, and onSensorChanged tells them apart by type.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // 重写.
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // The copy keeps the reading from changing if the framework reuses the event's
                // array.
                gravity = event.values.clone();
                scheduleUpdate();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                geomagnetic = event.values.clone();
                scheduleUpdate();
                break;
            default:
                break;
        }
    }

    @Override
    public String getInstructionContent() {
        return getString(AppResources.string.pub_identify_gradienter_instruction_content);
    }

    @Override
    public String getTitleText() {
        return getString(AppResources.string.pub_identify_gradienter);
    }
}
