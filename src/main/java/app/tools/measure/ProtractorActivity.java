/*
 * Protractor screen drawn over a live camera preview. The preview is opened in onResume and
 * released in onStop, so the camera is held only while the screen is in the foreground. The angle
 * dial reports each angle change through a ResultListener, and the value is shown as whole
 * degrees. onInit binds the views before setting listeners.
 */
package app.tools.measure;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.dialog2.BaseDialogActivity;
import app.client.main.feature.identify.widget.AngleDialView;
import app.identify.capture.view.CameraPreviewView;
import app.module.identify.ResourceIds;

import listener.ResultListener;


import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 量角器
 */
public class ProtractorActivity extends BaseDialogActivity {
    private ImageView backButton;
    private AngleDialView protractorView;
    private TextView resultText;
    /**
     * Assigned in onInit through bindViews; the lifecycle methods null-check it before use.
     */
    private CameraPreviewView cameraView;

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.pub_identify_4_activity_protractor;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        bindViews();
        setupListeners();
    }

    @Override
    public int getMainThemeColor() {
        return getResources().getColor(ResourceIds.color.pub_identify_ff222222);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips opening when the preview view was not found or not yet bound.
        if (cameraView != null) {
            cameraView.openCamera();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the camera whenever the screen stops; the next onResume opens it again.
        if (cameraView != null) {
            cameraView.releaseCamera();
        }
    }

    private void bindViews() {
        backButton = findViewById(ResourceIds.id.iv_back);
        protractorView = findViewById(ResourceIds.id.protractor_view);
        resultText = findViewById(ResourceIds.id.tv_result);
        cameraView = findViewById(ResourceIds.id.camera_view);
    }

    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> onBackClicked());

        // 量角器角度变化回调
        protractorView.setResultListener(new ResultListener() {
            @Override
            public void onResult(float angle) {
                // The int cast truncates toward zero, for example 45.9 shows "45" and -0.7 shows
                // "0".
                resultText.setText(((int) angle) + "");
            }
        });
    }

    private void onBackClicked() {
        finish();
    }
}
