/*
 * Guides the user until fine location permission is granted and the GPS provider is on, then
 * reports the outcome through a ResultCallback and dismisses itself. The settings button checks
 * the permission first and requests it at runtime if it is missing. Once the permission is held,
 * it checks GPS and opens the system location settings if GPS is off. The user comes back from
 * those screens through onActivityResult, under request code 5000 (the permission page opened via
 * PermissionHelper) or 2000 (location settings), where the same permission-then-GPS checks choose
 * success or failure. Cancel reports false.
 */
package belleto.cmilnonh4.tcbchmsl9.bdmut1.tcbchmsl9.drvcohjss9.dialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tools.app.AppResources;
import com.tools.app.base.BaseDialogFragment;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;


import ai.vision.PermissionHelper;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 定位权限的提示框，他目前有两个状态点击取消和跳转到设置页面，同时如果去设置了权限了，会再次回调到app里面，这时需要第一时间知会调用方
 */
public class LocationPermissionDialog extends BaseDialogFragment {
    private TextView cancelText;
    private TextView settingsText;

    /**
     * Optional; when it is null the outcome is dropped, but the dialog still dismisses.
     */
    private ResultCallback resultCallback;

    // 返回结果
    private void finishWithResult(boolean success) {
        if (resultCallback != null) {
            resultCallback.onResult(success);
        }
        dismiss();
    }

    /**
     * Only the GPS provider is checked, so a device with network-only location counts as off here.
     */
    private boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void onCancelClicked() {
        // 点取消，首先要统计
        QfqStatistics.create("measureTemper_function").params("measureTemper_function_desc", "btnCancel").send();
        finishWithResult(false);
    }

    private void onSettingClicked() {
        // 点击设置
        QfqStatistics.create("measureTemper_function").params("measureTemper_function_desc", "btnSet").send();

        //第一步，检查定位权限是否已授予
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // 请求前先记录是否需要展示权限说明
            boolean isMayShouldShow = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
            // The callback runs after the system prompt, and even a grant must still pass the GPS
            // check before success is reported.
            PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissionsGranted) {
                    // 权限有了，GPS也打开了，就可以退出并返回成功
                    if (isGpsEnabled()) {
                        finishWithResult(true);
                    } else {
                        openLocationSettings();
                    }

                }

                @Override
                public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                    // The rationale flag was read before the request. A forever-denied result with
                    // no rationale due beforehand is treated as an earlier permanent denial, so
                    // the user is sent to the permission page under request code 5000 instead of
                    // failing at once.
                    if (permissionsDeniedForever.size() > 0 && !isMayShouldShow) {
                        //应该显示弹窗
                        PermissionHelper.getInstance().requestPermissionFromFragment(LocationPermissionDialog.this, 5000);
                    } else {
                        finishWithResult(false);
                    }
                }
            }).request();
        } else {
            // 好了权限这边可以了，那么看GPS了，不可以 去GPS
            if (!isGpsEnabled()) {
                openLocationSettings();
            } else {
                //两个都连接了，那么就直接退出并返回true
                finishWithResult(true);
            }
        }
    }

    /**
     * Request code 2000 routes the return from the settings screen to the GPS re-check in
     * onActivityResult.
     */
    public void openLocationSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 2000);
    }

    @Override
    public void onContentCreated() {
        // Views must be looked up first, because bindClicks uses the fields that findViews sets.
        findViews();
        bindClicks();
        onViewReady();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_location_permission_tip;
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(cancelText, this::onCancelClicked);
        QfqFunctionUtil.setClickEvent(settingsText, this::onSettingClicked);
    }

    private void findViews() {
        cancelText = (TextView) contentView.findViewById(AppResources.id.tv_cancel);
        settingsText = (TextView) contentView.findViewById(AppResources.id.tv_setting);
    }

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    private void onViewReady() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 5000 re-checks the permission. A grant can still lead on to the settings screen, so
        // one flow may pass through both request codes; any other code is ignored and leaves the
        // dialog open.
        if (requestCode == 5000) {
            //拉权限啦
            if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // 权限好了，如果GPS也好了，就立刻退出
                if (isGpsEnabled()) {
                    finishWithResult(true);
                } else {
                    // 再打开定位设置页
                    openLocationSettings();
                }
            } else {
                // 没给权限，直接失败
                finishWithResult(false);
            }
        } else if (requestCode == 2000) {
            // 从定位设置页返回，检查GPS
            if (isGpsEnabled()) {
                finishWithResult(true);
            } else {
                // 那么就失败
                finishWithResult(false);
            }
        }
    }


    public interface ResultCallback {
        /**
         * 点击某个选项后触发的回调
         *
         * @param success 定位权限已授予且GPS已打开时为true，否则为false
         */
        void onResult(boolean success);
    }

}
