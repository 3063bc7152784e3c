/*
 * Shows a full-screen live camera preview with a back button that closes the screen. onInit binds
 * the preview and sets its camera type before any lifecycle callback opens it. onResume opens the
 * camera and onStop releases it, so the camera is held only while the screen is visible.
 */
package app.tools.measure;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.identify.capture.view.CameraPreviewView;
import app.modules.identify.R;


import vch.qqf.common.utils.QfqFunctionUtil;

public class CameraMirrorActivity extends BaseActivity  {

    private ImageView backButton;
    private CameraPreviewView cameraView;

    private void bindViews() {
        cameraView = findViewById(R.id.camera_view);
        cameraView.setCameraType(1);
        backButton = findViewById(R.id.iv_back);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backButton, this::onBackClicked);
    }

    private void onBackClicked() {
        finish();
    }


    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        bindViews();
        bindListeners();
    }

    @Override
    public int getMainThemeColor() {
        return getColor(R.color.pub_identify_ff222222);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_mirror;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            cameraView.openCamera();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cameraView != null) {
            cameraView.releaseCamera();
        }
    }
}
