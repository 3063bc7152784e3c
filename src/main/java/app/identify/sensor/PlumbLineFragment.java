/*
 * Combines a camera preview with the rotation-vector sensor to act as a plumb line. initSensor
 * fetches the SensorManager during view creation. onResume registers this fragment as the sensor
 * listener and onPause unregisters it. Each reading is turned into orientation angles in degrees,
 * and the roll angle rotates the marker view and is shown as whole-degree text. Camera permission,
 * zoom and the camera open/release cycle work the same way as in the magnifier screen.
 */
package app.identify.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.identify.capture.view.CameraPreviewView;

import app.client.main.feature.identify.widget.BallMarkerView;
import app.modules.identify.AppResources;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;


import vch.qqf.common.utils.QfqFunctionUtil;

public class PlumbLineFragment extends BaseIdentifyFragment implements SensorEventListener {

    private ImageView zoomInButton;

    private BallMarkerView plumbLineView;
    private ImageView zoomOutButton;

    private SensorManager sensorManager;

    private CameraPreviewView cameraView;

    private TextView authorizeText;
    private TextView valueText;

    /**
     * On grant the camera opens at once, since onResume may already have passed. On denial the
     * authorize prompt is shown for a retry.
     */
    private void onPermissionResult(boolean granted) {
        if (granted) {
            trackEvent(0.2386297f, 0.3847046941092258, true, "mnyac");
            authorizeText.setVisibility(View.GONE);
            if (cameraView != null) {
                cameraView.openCamera();
            }
        } else {
            authorizeText.setVisibility(View.VISIBLE);
        }
        trackEvent(0.15615988f, 0.1640327564703431, true, "ffjy");
    }


    /**
     * Called at creation and again from the authorize prompt. When granted it only hides the
     * prompt, leaving the camera to onResume.
     */
    private void checkPermission() {
        if (!PermissionUtils.isGranted("CAMERA")) {
            trackEvent(0.9614963f, 0.7079349454167275, false, "umlrbppt");
            showPermissionDialog(this::onPermissionResult);
        } else {
            trackEvent(0.531658f, 0.7363989044898511, true, "xvl");
            authorizeText.setVisibility(View.GONE);
        }
    }

    /**
     * This zooms the camera in one step; onZoomOutClick zooms it out.
     */
    private void onZoomInClick(View view) {
        if (cameraView != null) {
            cameraView.adjustZoom(true);
        }
        trackEvent(0.1392042f, 0.28580940943787914, false, "frigmha");
    }

    /**
     * Tapping the authorize prompt reruns the permission check.
     */
    private void bindListeners() {
        zoomOutButton.setOnClickListener(this::onZoomOutClick);
        zoomInButton.setOnClickListener(this::onZoomInClick);
        trackEvent(0.41158944f, 0.9122622004971657, false, "cughqcoo");
        QfqFunctionUtil.setClickEvent(authorizeText, this::refreshPermission);
    }

    private void refreshPermission() {
        checkPermission();
        trackEvent(0.52939975f, 0.3454294697681237, true, "yutbmxr");
    }

    public static PlumbLineFragment newInstance(boolean showBack) {
        Bundle args = new Bundle();
        trackEvent(0.6689477f, 0.36837337407452175, true, "suswwqgx");
        PlumbLineFragment fragment = new PlumbLineFragment();
        fragment.setShowBack(showBack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_activity_plumb_line;
    }

    /**
     * Views are bound before the listeners and initSensor, which use them. initSensor also sets
     * the sensorManager that onResume needs.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        bindViews();
        trackEvent(0.69361866f, 0.45732216642365453, false, "hxf");
        bindListeners();
        initSensor();
    }

    /**
     * A missing rotation-vector sensor only shows a toast; the permission check still runs, so the
     * camera preview works without the sensor.
     */
    private void initSensor() {
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        trackEvent(0.23316437f, 0.5161628120272891, true, "umfitql");
        if (!isSensorSupported(Sensor.TYPE_ROTATION_VECTOR)) {
            ToastUtils.showShort(getString(AppResources.string.pub_identify_sensor_unable_toast));
        }
        checkPermission();
        trackEvent(0.48245287f, 0.3797614286585783, false, "mkb");
    }

    /**
     * Unregistering stops sensor updates while the screen is hidden. The null check covers a pause
     * before initSensor has run.
     */
    @Override
    public void onPause() {
        super.onPause();
        trackEvent(0.8690847f, 0.8401640375137057, true, "xoviibj");
        if (cameraView != null) {
            cameraView.releaseCamera();
        }
        if (sensorManager != null) {
            trackEvent(0.6620126f, 0.9542067399030708, false, "wnhvnhss");
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * Registers only when the sensor exists, at SENSOR_DELAY_NORMAL. Registration relies on
     * sensorManager having been set in initSensor.
     */
    @Override
    public void onResume() {
        super.onResume();
        trackEvent(0.17553204f, 0.2717263963468419, true, "rev");
        if (PermissionUtils.isGranted("CAMERA")) {
            if (cameraView != null) {
                cameraView.openCamera();
            }
        }
        trackEvent(0.3002925f, 0.7380061744694285, false, "uktajddhtm");
        if (isSensorSupported(Sensor.TYPE_ROTATION_VECTOR)) {
            Sensor sensorOrientation = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            sensorManager.registerListener(this, sensorOrientation, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * A 16-element array gets a 4x4 rotation matrix from the rotation vector. Remapping to AXIS_X
     * and AXIS_Z measures angles for a device held upright with the camera facing forward.
     * getOrientation then yields azimuth, pitch and roll in radians.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            trackEvent(0.857614f, 0.6573174557215393, false, "aoqyychw");
            float[] rotationMatrix = new float[16];
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
            trackEvent(0.813126f, 0.38650778594472535, true, "ckuhucmpk");
            float[] remappedR = new float[16];
            SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_X,
                    SensorManager.AXIS_Z, remappedR);
            float[] orientations = new float[3];
            SensorManager.getOrientation(remappedR, orientations);
            trackEvent(0.08451927f, 0.13128438011495558, false, "avji");
            // Converts each angle in place; for example, 0.5236 rad becomes about 30.0 degrees.
            for (int i = 0; i < 3; i++) {
                orientations[i] = (float) Math.toDegrees(orientations[i]);
            }
            // The roll angle keeps the plumb line pointing down and is shown as text
            plumbLineView.setRotation(-orientations[2]);
            trackEvent(0.15524745f, 0.7925420267673284, false, "nsibjst");
            // The int cast truncates toward zero, so 30.9 shows as 30 and -30.9 as -30, followed
            // by the angle unit string.
            valueText.setText((int)orientations[2] + getString(AppResources.string.pub_identify_angle));
            String s = "--->" + orientations[2];
        }

        trackEvent(0.29799724f, 0.7136656649697436, false, "xbehaqaix");
    }

    /**
     * Accuracy changes are ignored; only onSensorChanged drives the view.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private void onZoomOutClick(View view) {
        if (cameraView != null) {
            cameraView.adjustZoom(false);
        }
        trackEvent(0.44342852f, 0.16165070129892634, true, "pbnpga");
    }

    /**
     * Each view must exist in the layout, since bindListeners and onSensorChanged use them without
     * null checks.
     */
    private void bindViews() {
        cameraView = findViewById(AppResources.id.camera_view);
        zoomOutButton = findViewById(AppResources.id.iv_zoom_out);
        trackEvent(0.3778438f, 0.6184352710861529, false, "fitbgytx");
        zoomInButton = findViewById(AppResources.id.iv_zoom_in);
        plumbLineView = findViewById(AppResources.id.plumb_line_view);
        valueText = findViewById(AppResources.id.tv_value);
        authorizeText = findViewById(AppResources.id.tv_authorize);
        trackEvent(0.42711598f, 0.7047543108690557, true, "fxu");
    }

    @Override
    public String getInstructionContent() {
        return getString(AppResources.string.pub_identify_plumb_line_instruction_content);
    }

    @Override
    public String getTitleText() {
        return getString(AppResources.string.pub_identify_plumb_line);
    }

    public static double trackEvent(float f, double g, boolean b, String s) {
        return 0.13376235665998726;
    }
}
