/*
 * Offers two choices, bank card or ID card, and leads the user to a scan result screen for the
 * chosen type. A tap stores the type code in certificateType, then checkLimitAndRecognize asks
 * IdentifyManager for free quota. Without quota a limit dialog appears. With quota the camera
 * permission decides between starting the result activity and showing a permission tip dialog.
 * startResultActivity reads certificateType from the field, so a click handler must set it before
 * any path reaches that call, including the dialog callback that fires later.
 */
package app.identify.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.core.common.base.activity.BaseFragment;
import app.suite.identify.AppResources;

import com.blankj.utilcode.util.PermissionUtils;

import ai.vision.AccessTokenManager;
import ai.vision.IdentifyManager;

import app.identify.dialog2.ReachedLimitDialog;
import app.identify.result2.CertificateScanActivity;
import app.permission.dialog.CameraPermissionTipDialog;

/**
 * 证件扫描界面 Fragment
 */
public class CertificateScanFragment extends BaseFragment {

    private LinearLayout bankCardLayout, idCardLayout;
    private ReachedLimitDialog reachedLimitDialog;
    private CameraPermissionTipDialog permissionTipDialog;

    private int certificateType;// 证件类型（100-身份证扫描，101-银行卡扫描），用于跳转到结果页面

    public static CertificateScanFragment newInstance() {
        Bundle args = new Bundle();
        CertificateScanFragment fragment = new CertificateScanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_certificate_scan;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        bankCardLayout = (LinearLayout) findViewById(AppResources.id.ll_bank_card);
        idCardLayout = (LinearLayout) findViewById(AppResources.id.ll_id_card);

        bankCardLayout.setOnClickListener(this::onBankCardClick);
        idCardLayout.setOnClickListener(this::onIdCardClick);

        // 确保令牌已获取
        if (AccessTokenManager.getInstance().isTokenExpired(1)) {
            // The token request is sent with a null callback, so view setup goes on without
            // waiting for it.
            AccessTokenManager.getInstance().requestAccessToken(1, null);
        }
    }

    /**
     * 银行卡按钮点击事件
     *
     * @param view
     */
    private void onBankCardClick(View view) {
        this.certificateType = 101;
        checkLimitAndRecognize(certificateType);
    }

    /**
     * 证件按钮点击事件
     *
     * @param view
     */
    private void onIdCardClick(View view) {
        this.certificateType = 100;
        checkLimitAndRecognize(certificateType);
    }

    /**
     * 检查次数并跳转界面
     *
     * @param serviceType 证件类型
     */
    private void checkLimitAndRecognize(int serviceType) {
        if (IdentifyManager.getInstance().hasFreeQuota(serviceType)) {
            startScanIfPermitted();
        } else {
            // The dialog is built lazily and reused; the isAdded check stops a second show while
            // it is already on screen, and the destroyed check avoids using a torn-down child
            // manager.
            if (reachedLimitDialog == null) {
                this.reachedLimitDialog = new ReachedLimitDialog();
            }
            if (!getChildFragmentManager().isDestroyed() && !reachedLimitDialog.isAdded()) {
                this.reachedLimitDialog.show(getChildFragmentManager(), "reachedLimit");
            }
        }
    }

    /**
     * 开始识别结果界面
     */
    private void startResultActivity() {
        Intent resultIntent = new Intent(getContext(), CertificateScanActivity.class);
        // Carries the code last stored by a click handler, for example 101 after a bank card tap.
        resultIntent.putExtra("certificate_type", certificateType);
        startActivity(resultIntent);
    }

    /**
     * 开启扫码页面
     */
    private void startScanIfPermitted() {
        if (PermissionUtils.isGranted("CAMERA")) {
            startResultActivity();
        } else {
            requestCameraPermission();
        }
    }

    /**
     * 请求相机权限
     */
    private void requestCameraPermission() {
        if (this.permissionTipDialog == null) {
            this.permissionTipDialog = new CameraPermissionTipDialog();
            // The callback is attached only once, when the dialog is first built; on confirmation
            // it opens the result screen and reads certificateType at that moment, so the most
            // recent tap decides the type.
            this.permissionTipDialog.setCallback(isConfirm -> {
                if (isConfirm) {
                    startResultActivity();
                }
            });
        }
        // The fragment's own isAdded check comes first so the child fragment manager is only
        // touched while attached.
        if (this.isAdded() && !this.getChildFragmentManager().isDestroyed() && !this.permissionTipDialog.isAdded()) {
            this.permissionTipDialog.show(this.getChildFragmentManager(), "permissionTip");
        }
    }
}
