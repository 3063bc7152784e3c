/*
 * Turns the device flashlight on and off from one tap target and swaps two icons to show the
 * state. isOn is the only state. Each tap flips it, updates the icons at once, and then drives
 * FlashlightController only when the device reports a flash feature. The controller is created in
 * onCreateView, and stop is called on it in onDestroy whatever isOn holds.
 */
package app.identify.sensor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.identify.main.AppResources;

import app.camera.image.FlashlightController;

import vch.qqf.common.utils.QfqFunctionUtil;

// 手电筒
public class FlashlightFragment extends BaseIdentifyFragment {
    /**
     * Created in onCreateView; it stays null until then, which the null checks below allow for.
     */
    private FlashlightController flashlightController;

    // 灯光开关布局
    private RelativeLayout switchLayout;
    private ImageView offIcon;
    private ImageView onIcon;

    /**
     * Starts false, matching the initial off icon; every tap inverts it.
     */
    private boolean isOn = false;

    public static FlashlightFragment newInstance(boolean showBack) {
        Bundle args = new Bundle();
        FlashlightFragment fragment = new FlashlightFragment();
        fragment.setShowBack(showBack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_activity_flashlight2;
    }

    @Override
    public void onCreateView(@Nullable Bundle view) {
        flashlightController = new FlashlightController();
        bindViews();
        bindClickEvents();
    }

    private void bindViews() {
        switchLayout = findViewById(AppResources.id.rl_flashlight);
        offIcon = findViewById(AppResources.id.iv_off);
        onIcon = findViewById(AppResources.id.iv_on);
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(switchLayout, this::toggleFlashlight);
    }

    /**
     * Icons follow isOn even when the device has no flash. Only the hardware calls are skipped in
     * that case.
     */
    private void toggleFlashlight() {
        isOn = !isOn;
        onIcon.setVisibility(isOn ? View.VISIBLE : View.INVISIBLE);
        offIcon.setVisibility(isOn ? View.INVISIBLE : View.VISIBLE);
        if (flashlightController != null && flashlightController.hasFlashFeature(getContext())) {
            if (isOn) {
                flashlightController.enableFlash(getContext());
            } else {
                flashlightController.stop();
            }
        }
    }

    /**
     * Stops the light when the fragment is destroyed, so a light left on is switched off.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flashlightController != null) {
            flashlightController.stop();
        }
    }

    @Override
    public String getInstructionContent() {
        return getString(AppResources.string.pub_identify_flashlight_instruction_content);
    }

    @Override
    public String getTitleText() {
        return getString(AppResources.string.pub_identify_flashlight);
    }
}
