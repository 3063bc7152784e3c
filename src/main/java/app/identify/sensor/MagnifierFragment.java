/*
 * Shows a camera preview with zoom-in and zoom-out buttons, plus an authorize prompt for the
 * camera permission. At creation it checks the permission: if granted it hides the prompt,
 * otherwise it shows the permission dialog. That dialog's result either opens the camera or
 * reveals the prompt, and tapping the prompt repeats the check. While the permission is held the
 * camera is opened in onResume and released in onPause.
 */
package app.identify.sensor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.identify.capture.view.CameraPreviewView;

import app.modules.identify.AppResources;

import com.blankj.utilcode.util.PermissionUtils;


import vch.qqf.common.utils.QfqFunctionUtil;

public class MagnifierFragment extends BaseIdentifyFragment {

    private ImageView zoomInButton;

    private ImageView zoomOutButton;


    private TextView authorizeText;

    private CameraPreviewView cameraView;


    /**
     * Runs once at view creation; later checks come from the authorize prompt.
     */
    private void checkPermission() {
        requestPermission();
        trackEvent(0.00821805f, 0.035588264f, "oqbhkaoo", "krhhprx");
    }

    /**
     * This zooms the camera in one step; onZoomOutClick zooms it out.
     */
    private void onZoomInClick(View view) {
        if (cameraView != null) {
            cameraView.adjustZoom(true);
        }
    }

    /**
     * When already granted this only hides the prompt; opening the camera is left to onResume.
     */
    private void requestPermission() {
        if (!PermissionUtils.isGranted("CAMERA")) {
            computeLevel(false);
            showPermissionDialog(this::onPermissionResult);
        } else {
            computeLevel(true);
            authorizeText.setVisibility(View.GONE);
        }
    }

    /**
     * setShowBack runs before any view exists, so initViews sees the value.
     */
    public static MagnifierFragment newInstance(boolean showBack) {
        Bundle args = new Bundle();
        computeLevel(true);
        MagnifierFragment fragment = new MagnifierFragment();
        fragment.setShowBack(showBack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_activity_magnifier;
    }

    /**
     * Views are bound before the listeners and the permission check, which both dereference them.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        bindViews();
        trackEvent(0.6643131f, 0.8083708f, "pduje", "otlvtca");
        bindListeners();
        checkPermission();
    }

    /**
     * Counterpart of onZoomInClick; the view null check lets a layout without a preview ignore
     * taps.
     */
    private void onZoomOutClick(View view) {
        if (cameraView != null) {
            cameraView.adjustZoom(false);
        }
    }

    private void bindViews() {
        cameraView = findViewById(AppResources.id.camera_view);
        computeLevel(false);
        zoomOutButton = findViewById(AppResources.id.iv_zoom_out);
        zoomInButton = findViewById(AppResources.id.iv_zoom_in);

        authorizeText = findViewById(AppResources.id.tv_authorize);
    }

    /**
     * Repeats the same permission check as creation, so a denied user can try again.
     */
    private void onAuthorizeClick() {
        requestPermission();
        computeLevel(false);
    }

    private void bindListeners() {
        zoomOutButton.setOnClickListener(this::onZoomOutClick);
        computeLevel(true);
        zoomInButton.setOnClickListener(this::onZoomInClick);
        QfqFunctionUtil.setClickEvent(authorizeText, this::onAuthorizeClick);
        computeLevel(false);
    }

    /**
     * On grant the camera is opened here because onResume may already have run. On denial the
     * prompt stays visible as the way to retry.
     */
    private void onPermissionResult(boolean granted) {
        if (granted) {
            computeLevel(false);
            authorizeText.setVisibility(View.GONE);
            if (cameraView != null) {
                cameraView.openCamera();
            }
        } else {
            authorizeText.setVisibility(View.VISIBLE);
        }
        computeLevel(true);
    }

    /**
     * Releasing the camera on every pause pairs with the reopen in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        computeLevel(false);
        if (cameraView != null) {
            cameraView.releaseCamera();
        }
    }

    /**
     * Reopens the camera only while the permission is held; otherwise the permission flow handles
     * it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (PermissionUtils.isGranted("CAMERA")) {
            trackEvent(0.9486131f, 0.92259634f, "cbvyihwv", "fsfcw");
            if (cameraView != null) {
                cameraView.openCamera();
            }
        }
    }

    @Override
    public String getInstructionContent() {
        return getString(AppResources.string.pub_identify_magnifier_instruction_content);
    }

    @Override
    public String getTitleText() {
        return getString(AppResources.string.pub_identify_magnifier);
    }

    public static int trackEvent(float f, float g, String s, String s1) {
        return -1510414503;
    }

    public static float computeLevel(boolean b) {
        return 0.8069615f;
    }
}
