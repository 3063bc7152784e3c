/*
 * Shows a compass: a needle that follows the device heading, a text line with the heading in whole
 * degrees plus a direction name, and a place-name line for the current position. Accelerometer and
 * magnetometer readings are smoothed in onSensorChanged and turned into an azimuth through a
 * rotation matrix. The azimuth is posted to the UI thread, which animates the needle from the
 * previous heading. Sensor listening is registered in onResume and removed in onPause. The
 * location path runs from initSensors or the permission dialog callback to requestLocation, which
 * keeps only the first fix, then to reverseGeocode, which looks up the address on an IO thread and
 * writes it back only if the fragment is still added.
 */
package app.identify.sensor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.identify.permission.LocationPermissionFragment;
import app.identify.main.AppResources;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.Locale;

import app.identify.listener.Listener;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Acts as its own SensorEventListener, so one listener object receives both accelerometer and
 * magnetometer events.
 */
public class CompassFragment extends BaseIdentifyFragment implements SensorEventListener {
    private SensorManager sensorManager;
    private LocationManager locationManager;
    private LocationListener locationListener;

    // 指南针指针
    private ImageView compassNeedle;
    // 方向及角度
    private TextView dataText;
    // 位置信息
    private TextView locationText;
    // 获取权限
    private TextView authorizeText;

    /**
     * Smoothed sensor vectors. Both start at zero and reach real readings only over many events,
     * since each event adds just 3% of the new value.
     */
    private float[] gravity = new float[3];
    private float[] geomagnetic = new float[3];
    /**
     * Current heading in degrees, normalized to the range 0 up to but not including 360.
     */
    private float azimuth = 0f;

    /**
     * Heading the needle was last animated to; it is the start angle of the next rotation.
     */
    private float lastAzimuth = 0;

    /**
     * The arguments bundle stays empty. showBack is passed through the setter, and it decides
     * whether the authorize text appears when permission is missing or denied.
     */
    public static CompassFragment newInstance(boolean showBack) {
        Bundle args = new Bundle();
        CompassFragment fragment = new CompassFragment();
        fragment.setShowBack(showBack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_activity_compass;
    }

    /**
     * Views are bound first because initSensors may change authorizeText visibility.
     */
    @Override
    public void onCreateView(Bundle view) {
        bindViews();
        bindClickEvents();
        initSensors();
    }

    private void bindViews() {
        compassNeedle = findViewById(AppResources.id.iv_compass_needle);
        dataText = findViewById(AppResources.id.tv_data);
        locationText = findViewById(AppResources.id.tv_location);
        authorizeText = findViewById(AppResources.id.tv_authorize);
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(authorizeText, this::retryPermission);
    }

    private void retryPermission() {
        showPermissionDialog();
    }

    /**
     * Pairs with onResume, so sensor events arrive only while the fragment is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 取消传感器监听
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * Both sensors are registered only when both exist. Each uses the game rate and feeds the same
     * onSensorChanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 恢复传感器监听
        if (hasSensors()) {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            Sensor magneticField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            sensorManager.registerListener(this, magneticField, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * The location listener normally removes itself after its first fix; this covers the case
     * where no fix ever arrived.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    private boolean hasSensors() {
        return isSensorSupported(Sensor.TYPE_ACCELEROMETER) && isSensorSupported(Sensor.TYPE_MAGNETIC_FIELD);
    }

    /**
     * A missing sensor only triggers a toast; setup continues so location still works. Location is
     * requested directly only when fine-location permission is granted and the GPS provider is
     * enabled. Otherwise the permission dialog opens, and the authorize text is shown unless
     * showBack is set.
     */
    private void initSensors() {
        // 检查设备是否支持传感器
        if (!hasSensors()) {
            ToastUtils.showShort(getContext().getString(AppResources.string.pub_identify_sensor_unable_toast));
        }
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            requestLocation();
        } else {
            // 请求定位权限&&GPS开启
            showPermissionDialog();
            if (!showBack) {
                authorizeText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Any earlier listener is removed before a new one is created, so at most one is registered at
     * a time. Updates are requested with zero minimum time and distance, but the listener
     * unregisters after its first callback, making this a one-shot fix.
     */
    @SuppressLint("MissingPermission")
    private void requestLocation() {
        List<String> providers = locationManager.getProviders(true);
        // 网络定位优先，其次GPS
        String locationProvider;
        // The network provider is preferred, then GPS. With neither enabled no update is
        // requested.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            locationProvider = LocationManager.GPS_PROVIDER;
        } else {
            locationProvider = "";
        }
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                if (location != null) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();

                    dispatchLocation(CompassFragment.this, location);
                }
                // 位置更新完成后，取消监听位置变化
                locationManager.removeUpdates(locationListener);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(@NonNull String provider) {
            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {
            }
        };
        if (!locationProvider.isEmpty()) {
            locationManager.requestLocationUpdates(locationProvider, 0, 0, locationListener);
        }
    }

    /**
     * One dialog instance is reused, but its callback is replaced on every call. A true result
     * requests location and hides the authorize text. A false result shows that text unless
     * showBack is set. The dialog is shown only while this fragment is added and its child manager
     * is alive, and it is skipped when the dialog is already added, so a second tap does not add
     * it twice.
     */
    private void showPermissionDialog() {
        if (permissionDialog2 == null) {
            permissionDialog2 = new LocationPermissionFragment();
        }
        permissionDialog2.setCallback(new Listener() {
            @Override
            public void onChanged(boolean result) {
                if (result) {
                    requestLocationFor(CompassFragment.this);
                    authorizeText.setVisibility(View.INVISIBLE);
                } else {
                    if (!showBack) {
                        authorizeText.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !permissionDialog2.isAdded()) {
            permissionDialog2.showWithClassTag(getChildFragmentManager());
        }
    }

    private LocationPermissionFragment permissionDialog2;

    /**
     * Low-pass filter with weight 0.97 on the old value. For example, gravity[2] at 0 with a
     * reading of 9.8 becomes 0.294 after one event. Only the vector matching the event's sensor
     * type is updated, but the heading is recomputed on every event from both vectors.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        final float alpha = 0.97f;
        synchronized (this) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0];
                gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1];
                gravity[2] = alpha * gravity[2] + (1 - alpha) * event.values[2];
            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagnetic[0] = alpha * geomagnetic[0] + (1 - alpha) * event.values[0];
                geomagnetic[1] = alpha * geomagnetic[1] + (1 - alpha) * event.values[1];
                geomagnetic[2] = alpha * geomagnetic[2] + (1 - alpha) * event.values[2];
            }

            float[] R = new float[9];
            float[] I = new float[9];
            // getRotationMatrix returns false when the two vectors cannot define an orientation,
            // for example while they are still near zero. In that case no heading update is made.
            if (SensorManager.getRotationMatrix(R, I, gravity, geomagnetic)) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(R, orientation);
                // orientation[0] is in radians from -π to π. After conversion, adding 360 and
                // taking the remainder maps -90 to 270 and keeps 90 at 90.
                azimuth = (float) Math.toDegrees(orientation[0]);
                azimuth = (azimuth + 360) % 360;
                // Views may only be touched on the UI thread, so the redraw is posted there.
                ThreadUtils.runOnUiThread(() -> refreshCompass());
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // 精度变化
    }

    private void refreshCompass() {
        rotateNeedle();
    }

    /**
     * delta is the signed shortest turn, from -180 up to but not including 180. Adding 540 makes
     * Java's remainder positive. Example: last 350 and new 10 gives (-340 + 540) % 360 - 180 = 20,
     * so the needle turns 350 to 370 rather than 340 degrees backwards. Last 10 and new 350 gives
     * -20.
     */
    private void rotateNeedle() {
        float delta = ((azimuth - lastAzimuth) % 360 + 540) % 360 - 180;
        Animation rotateAnimation = new RotateAnimation(
                lastAzimuth,
                lastAzimuth + delta,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );
        // Storing the normalized heading rather than lastAzimuth + delta keeps the start angle
        // bounded. 370 and 10 draw the same needle position.
        lastAzimuth = azimuth;
        // The cast truncates, so 359.7 shows as 359.
        dataText.setText((int) azimuth + getString(AppResources.string.pub_identify_angle) + getDirectionName());
        // setFillAfter keeps the needle at its end angle after the 200 ms animation, so the next
        // animation starts from where it stopped.
        rotateAnimation.setDuration(200);
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setFillAfter(true);
        compassNeedle.startAnimation(rotateAnimation);
    }

    /**
     * Each cardinal direction owns a 30-degree band with inclusive edges at ±15; each diagonal
     * owns the open 60-degree band between. For example, 15 gives north, 15.5 gives north-east,
     * and 75 gives east.
     */
    private String getDirectionName() {
        String directionName = null;

        // 以15为正负范围区分
        if (azimuth <= 15 || azimuth >= 345) {
            directionName = "北";
        } else if (15 < azimuth && azimuth < 75) {
            directionName = "东北";
        } else if (75 <= azimuth && azimuth <= 105) {
            directionName = "东";
        } else if (105 < azimuth && azimuth < 165) {
            directionName = "东南";
        } else if (165 <= azimuth && azimuth <= 195) {
            directionName = "南";
        } else if (195 < azimuth && azimuth < 255) {
            directionName = "西南";
        } else if (255 <= azimuth && azimuth <= 285) {
            directionName = "西";
        } else if (285 < azimuth && azimuth < 345) {
            directionName = "西北";
        }

        return directionName;
    }

    /**
     * Static entry points let the anonymous listener and callback reach these private methods.
     */
    public static void requestLocationFor(CompassFragment activity) {
        activity.requestLocation();
    }

    public static void dispatchLocation(CompassFragment activity, Location location) {
        activity.reverseGeocode(location);
    }

    /**
     * Geocoder lookups block, so the lookup runs through ThreadUtils.executeByIo and only the
     * first address is requested. The application context is read before the task starts.
     */
    private void reverseGeocode(Location location) {
        if (location != null) {
            final Context appContext = getApplicationContext();
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<Address>>() {
                @Override
                public List<Address> doInBackground() throws Throwable {
                    Geocoder geocoder = new Geocoder(appContext, Locale.getDefault());
                    return geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                }

                @Override
                public void onSuccess(List<Address> addresses) {
                    // The fragment may have been detached during the lookup. Touching views or
                    // resources then is skipped.
                    if (!isAdded()) {
                        return;
                    }
                    if (addresses != null && addresses.size() > 0) {
                        Address address = addresses.get(0);
                        if (address != null) {
                            String info = "address--->" + address.toString();
                            String province = address.getAdminArea();
                            String city = address.getLocality();
                            // Province and city are joined without a separator. If one is empty,
                            // only the other is shown. If both are empty, the city value is
                            // written and no failure toast appears.
                            if (!StringUtils.isEmpty(province) && !StringUtils.isEmpty(city)) {
                                locationText.setText(province + city);
                            } else {
                                if (StringUtils.isEmpty(province)) {
                                    locationText.setText(city);
                                } else if (StringUtils.isEmpty(city)) {
                                    locationText.setText(province);
                                }
                            }
                            return;
                        }
                    }
                    // Reached only when the list is null or empty or its first entry is null.
                    ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_get_location_fail));
                }

                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                    if (!isAdded()) {
                        return;
                    }
                    ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_get_location_fail));
                }
            });
        }
    }

    /**
     * These accessors return the live field values, which are null until bindViews or initSensors
     * has assigned them.
     */
    public static LocationManager getLocationManager(CompassFragment activity) {
        return activity.locationManager;
    }

    public static LocationListener getLocationListener(CompassFragment activity) {
        return activity.locationListener;
    }

    public static TextView getAuthorizeText(CompassFragment activity) {
        return activity.authorizeText;
    }

    public static TextView getLocationText(CompassFragment activity) {
        return activity.locationText;
    }


    @Override
    public String getInstructionContent() {
        return getString(AppResources.string.pub_identify_compass_instruction_content);
    }

    @Override
    public String getTitleText() {
        return getString(AppResources.string.pub_identify_compass);
    }
}
