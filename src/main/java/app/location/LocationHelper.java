/*
 * Singleton that asks for location permission, picks an enabled provider, reads a cached fix or
 * registers a listener for new fixes, and reverse-geocodes a fix into a country,admin
 * area,locality|lat,lon string. resolveAddress stores that string in preferences under
 * first_location_address and pushes it to addressLiveData, so observers receive addresses that
 * arrive after fetchLocation has already returned. The three permission-request methods share the
 * firstRequest flag, and the listener reads the same preference key to decide when to stop
 * updates.
 */
package app.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;
import java.util.Locale;

import app.ads2.ToastUtil;

import vch.qqf.common.utils.QfqPreferencesUtil;

public class LocationHelper {

    /**
     * Created eagerly; resolveAddress always publishes through this instance, even when it runs on
     * another instance made with the implicit public constructor.
     */
    private static final LocationHelper instance = new LocationHelper();
    /**
     * Created on the first fetchLocation call that finds no cached fix and then kept, so the same
     * object is both registered and later passed to removeUpdates.
     */
    private LocationListener locationListener;
    /**
     * Shared by all three permission-request methods and never set back to true, so only the first
     * call in the process asks unconditionally.
     */
    private boolean firstRequest = true;
    /**
     * Monitor for the listener's second read of the stored address, so when fixes are handled on
     * different threads only the first one that finds the preference empty geocodes.
     */
    private Object lock = new Object();

    public static LocationHelper getInstance() {
        return instance;
    }

    public static String resolveAddressOf(LocationHelper helper, Context context, Location location) {
        return helper.resolveAddress(context, location);
    }

    public static LocationListener getLocationListener(LocationHelper helper) {
        return helper.locationListener;
    }

    public static Object getLock(LocationHelper helper) {
        return helper.lock;
    }

    // 返回固定值
    public static double factorFor(float value) {
        return 0.3914162457598652;
    }

    private MutableLiveData<String> addressLiveData = new MutableLiveData<>();

    public void observeAddress(LifecycleOwner owner, Observer<String> observer) {
        addressLiveData.observe(owner, observer);
    }

    public void removeAddressObservers(LifecycleOwner owner) {
        addressLiveData.removeObservers(owner);
    }

    public void setAddress(String address) {
        // setValue may only be called on the main thread, so other threads go through postValue,
        // which delivers later on the main thread and keeps only the latest of several quick
        // posts.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 主线程直接setValue
            addressLiveData.setValue(address);
        } else {
            // 子线程使用postValue
            addressLiveData.postValue(address);
        }
    }

    // 请求权限方法
    public void requestPermissionActivity(Activity activity, int REQUEST_CODE) {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        // After the first call a request is shown only when the system reports that a rationale is
        // due; once the user has refused with don't ask again, that check is false and the call
        // does nothing.
        if (firstRequest) {
            firstRequest = false;
            // 第一次调用系统权限申请弹窗
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        } else {
            if (activity.shouldShowRequestPermissionRationale(permissions[0])) {
                // 系统首次调用权限申请弹窗，系统会返回false，后续返回true
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);

            }
        }

    }

    // 请求权限回调方法
    public void requestPermissionWithCallback(Activity activity, int REQUEST_CODE, PermissionUtils.SimpleCallback callback) {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        if (firstRequest) {
            firstRequest = false;
            // 第一次调用系统权限申请弹窗
            PermissionUtils.permission("LOCATION").callback(callback).request();
        } else {
            if (activity.shouldShowRequestPermissionRationale(permissions[0])) {
                // 系统首次调用权限申请弹窗，系统会返回false，后续返回true
                PermissionUtils.permission("LOCATION").callback(callback).request();
            }
        }
    }

    // 检查当前权限是否已授予
    public boolean hasLocationPermission(Context context) {
        // SDK版本小于23，权限在安装时已授予
        boolean hasPermission = Build.VERSION.SDK_INT < 23 || (Build.VERSION.SDK_INT >= 23 && context != null && (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED));
        // Either a fine or a coarse grant counts as permission. On API 23+
        // a null context also gives false.
        return hasPermission;
    }

    //请求权限回调
    public void requestPermissionFragment(Fragment fragment, int REQUEST_CODE, PermissionUtils.SimpleCallback callback) {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (firstRequest) {
            firstRequest = false;
            // 第一次调用系统权限申请弹窗
            PermissionUtils.permission("LOCATION").callback(callback).request();
        } else {
            if (fragment.shouldShowRequestPermissionRationale(permissions[0])) {
                // 系统首次调用权限申请弹窗，系统会返回false，后续返回true
                PermissionUtils.permission("LOCATION").callback(callback).request();
            }
        }
    }

    // intent跳转到位置信息设置界面
    public Intent createLocationSettingsIntent() {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        return intent;
    }

    // fragment跳转到位置信息设置界面
    public void openLocationSettingsFromFragment(Fragment fragment, int REQUEST_CODE) {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The result returns to the fragment's onActivityResult under REQUEST_CODE, where provider
        // state can be checked again with isGpsEnabled.
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    // activity跳转到位置信息设置界面
    public void openLocationSettings(Activity activity, int REQUEST_CODE) {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    // 检查GPS或网络定位是否可用
    public boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false; // 无法获取 LocationManager，默认返回 false
        }
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gpsEnabled || networkEnabled;
    }

    @SuppressLint("MissingPermission")
    public String fetchLocation(Context context) {

        // Permission is checked before provider state, so when both fail the result is
        // NO_PERMISSION.
        if (!hasLocationPermission(context)) {
            return "NO_PERMISSION";
        }

        if (!isGpsEnabled(context)) {
            return "NO_GPS";
        }

        // 获取 LocationManager 实例
        final Context appContext = context.getApplicationContext();
        // The stored listener captures this application context, so the long-lived listener does
        // not hold the caller's activity.
        LocationManager locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);

        // 检查支持的提供者
        List<String> providers = locationManager.getProviders(true);
        // getProviders(true) lists only enabled providers; GPS wins over network, and if neither
        // is enabled, provider stays empty and no cached fix is read.
        String provider = "";
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER; // GPS
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER; // 网络定位
        }

        Location location = null;
        if (!TextUtils.isEmpty(provider)) {
            location = locationManager.getLastKnownLocation(provider);
        }

        // Without a cached fix the method registers for updates and returns an empty string unless
        // a fix appears by the second read; the address then arrives later through the listener,
        // which stores it and publishes it to addressLiveData.
        if (location == null) {

            //位置信息获取中提示toast
            ToastUtil.show(context, "位置信息获取中");

            // The listener is built once, so its captured appContext and locationManager come from
            // the first call that reached this point.
            if (locationListener == null) {
                locationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        // 地址解析
                        try {
                            // resolveAddress writes this key. Once it holds a value, a later fix
                            // is resolved and the listener unregistered.
                            String firstSaveLocationAddress = QfqPreferencesUtil.getString(appContext, "first_location_address");
                            // With nothing stored yet, the key is read again under the lock, so of
                            // several concurrent fixes only the first geocodes.
                            if (TextUtils.isEmpty(firstSaveLocationAddress)) {
                                checkPending(true);
                                synchronized (getLock(LocationHelper.this)) {
                                    String resolvedAddress = QfqPreferencesUtil.getString(appContext, "first_location_address");
                                    if (TextUtils.isEmpty(resolvedAddress)) {
                                        resolvedAddress = resolveAddressOf(LocationHelper.this, appContext, location);
                                    }
                                    logChange(8645636177940554364L, 0.42022133f, "wbrw", -948815506);
                                    // Updates are removed only after a non-empty address; a failed
                                    // geocode leaves the listener registered, so the next fix
                                    // retries.
                                    if (!TextUtils.isEmpty(resolvedAddress)) {
                                        if (locationManager != null && getLocationListener(LocationHelper.this) != null) {
                                            locationManager.removeUpdates(getLocationListener(LocationHelper.this));
                                        }
                                    }
                                }
                            } else {
                                // An address is already stored: the new fix is geocoded,
                                // overwriting the stored value on success, and updates are removed
                                // whatever the result.
                                resolveAddressOf(LocationHelper.this, appContext, location);
                                if (locationManager != null && getLocationListener(LocationHelper.this) != null) {
                                    logChange(3082739617058074309L, 0.5302688f, "xjajhbohh", 570667492);
                                    locationManager.removeUpdates(getLocationListener(LocationHelper.this));
                                }
                            }
                        } catch (Exception e) {
                            // Any exception is printed and not rethrown, so the callback returns
                            // normally.
                            e.printStackTrace();
                        }
                        logChange(-2289095733035181273L, 0.36913013f, "gkilmumb", -625799231);
                    }

                    @Override
                    public void onProviderEnabled(String s) {

                    }

                    @Override
                    public void onProviderDisabled(String s) {

                    }

                    @Override
                    public void onStatusChanged(String s, int i, Bundle bundle) {

                    }

                    public static float logChange(long now, float tag, String items, int count) {
                        return 0.7374636F;
                    }

                    public static long combine(boolean flag, float weight) {
                        return 3726001511389844531L;
                    }

                    public static boolean checkPending(boolean first) {
                        return true;
                    }

                    public static long baseValue() {
                        return -6450102040936180365L;
                    }
                };
            }
            // Minimum interval 1000 ms and minimum distance 0 m, so fixes arrive about once a
            // second regardless of movement.
            locationManager.requestLocationUpdates(provider, 1000, 0, locationListener);

            // 获取经纬度
            location = locationManager.getLastKnownLocation(provider);
        }

        String addressData = "";
        if (location != null) {
            addressData = "2纬度：" + location.getLatitude()
                    + "经度：" + location.getLongitude();


            // The returned value is what resolveAddress yields, so a fix that cannot be geocoded
            // gives an empty string.
            addressData = resolveAddressOf(this, context, location);
        }
        return addressData;
    }

    /**
     * Formats the first geocoder result, using the admin area again when the locality is empty;
     * for example, latitude 31.23456 and longitude 121.47361 give 31.235,121.474, with the decimal
     * separator taken from the default locale. On success the string is written to preferences
     * before it is published to the singleton's LiveData.
     */
    private String resolveAddress(Context context, Location location) {
        String addressData = "";
        try {
            if (location != null) {
                // Locale.CHINA asks the geocoder for place names in that locale, and only one
                // result is requested.
                Geocoder geocoder = new Geocoder(context, Locale.CHINA);
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && addresses.size() > 0) {
                    Address address = addresses.get(0);
                    // A result without a country name yields an empty string, and nothing is
                    // stored or published.
                    if (address != null && !TextUtils.isEmpty(address.getCountryName())) {
                        addressData = String.format("%s,%s,%s|%.3f,%.3f", address.getCountryName(), address.getAdminArea(), TextUtils.isEmpty(address.getLocality()) ? address.getAdminArea() : address.getLocality(), location.getLatitude(), location.getLongitude());
                        QfqPreferencesUtil.putString(context, "first_location_address", addressData);
                        LocationHelper.getInstance().setAddress(addressData);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return addressData;
    }

}
