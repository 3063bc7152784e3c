/*
 * Obtains fine-location permission and an enabled GPS provider, then reports the outcome through
 * finishWithResult. Confirming starts requestLocationPermission. If permission is already held, it
 * checks GPS and either succeeds or opens the location settings screen. Otherwise it asks through
 * PermissionUtils. A permanent denial without a prior rationale is handed to PermissionHelper.
 * Both that path and the settings screen return through onActivityResult, which re-reads the
 * permission and GPS state before finishing.
 */
package app.identify.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.identify.main.AppResources;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

import ai.vision.PermissionHelper;



public class LocationPermissionFragment extends PermissionTipDialog {
    
    @Override
    public String getTipText() {
        return getString(AppResources.string.pub_identify_compass_location_permission_tip);
    }
    
    @Override
    public void onContentCreated() {
    
    }
    
    @Override
    public void onConfirm() {
        requestLocationPermission();
    }
    
    /**
     * Request code given to PermissionHelper; onActivityResult matches it to re-check the
     * permission after the user comes back.
     */
    private static final int REQUEST_CODE = 5000;
    
    /**
     * Request code for the location settings screen; on return, only the GPS state is re-read for
     * it.
     */
    public static final int REQUEST_CODE_ENABLE_GPS = 2000;
    
    public void openLocationSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The outcome arrives in onActivityResult under REQUEST_CODE_ENABLE_GPS, not as a direct
        // return value.
        startActivityForResult(intent, REQUEST_CODE_ENABLE_GPS);
    }
    
    public void requestLocationPermission() {
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (isGpsEnabled()) {
                finishWithResult(true);
            } else {
                openLocationSettings();
            }
        } else {
            // Read before the prompt, so it reflects state from earlier denials. For example, if
            // it was true and the user now denies permanently, onDenied still finishes with false
            // instead of calling PermissionHelper.
            final boolean showRationale = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
            PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissionsGranted) {
                            if (checkGps(LocationPermissionFragment.this)) {
                                finishWithResult(true);
                            } else {
                                openLocationSettings();
                            }
                        }
                        
                        @Override
                        public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                            // Example: permissionsDeniedForever holds ACCESS_FINE_LOCATION and
                            // showRationale was false, so the PermissionHelper route is taken. An
                            // ordinary denial, or a permanent one after a shown rationale, ends
                            // with false.
                            if (permissionsDeniedForever.size() > 0 && !showRationale) {
                                PermissionHelper.getInstance().requestPermissionFromFragment(LocationPermissionFragment.this,REQUEST_CODE);
                            } else {
                                finishWithResult(false);
                            }
                        }
                    })
                    .request();
        }
    }
    
    /**
     * Static wrapper so the anonymous callback can reach the private GPS check through the
     * fragment instance.
     */
    public static boolean checkGps(LocationPermissionFragment fragment) {
        return fragment.isGpsEnabled();
    }
    
    private boolean isGpsEnabled() {
        // Requires the fragment to be attached, because getContext() is dereferenced directly.
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);// 获取位置管理服务
        // 是否开启GPS定位
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Calling super first keeps the base fragment's result handling. Request codes other than
        // the two below are ignored here.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (isGpsEnabled()) {
                    finishWithResult(true);
                } else {
                    openLocationSettings();
                }
            } else {
                finishWithResult(false);
            }
        } else if (requestCode == REQUEST_CODE_ENABLE_GPS) {
            // The user may leave settings without switching GPS on, so the provider state is read
            // again and resultCode is not used.
            if (isGpsEnabled()) {
                finishWithResult(true);
            } else {
                finishWithResult(false);
            }
        }
    }
}
