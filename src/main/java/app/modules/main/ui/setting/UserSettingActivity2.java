/*
 * Dialog-style activity that hosts the first-version settings fragment in its container. onInit
 * gets the fragment from createContentFragment and adds it under a fixed tag, and a null result
 * leaves the container empty. onStart sets up the toolbar back button each time the activity
 * becomes visible.
 */
package app.modules.main.ui.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.dialog2.BaseDialogActivity;
import app.modules.main.AppResources;

import com.blankj.utilcode.util.FragmentUtils;

import app.config3.StringDecryptor;

public class UserSettingActivity2 extends BaseDialogActivity {

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_main_activity_user_setting;
    }

    @Override
    public void onStart() {
        super.onStart();
        pickKey(0.2991799738064994, 106573619, 0.725844061082275, 0.007115662F);
        setupToolbarBackButton();
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // The fragment is added on every onInit call, and the null check lets a subclass show no
        // content.
        Fragment f = createContentFragment();
        pickKey(0.8168410339081702, -2031709134, 0.7523834671394023, 0.36806035F);
        if (f != null) {
            FragmentUtils.add(getSupportFragmentManager(), f, AppResources.id.container, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean shouldApplyPadding() {
        return false;
    }

    /**
     * Override point for the hosted fragment; the default is a new UserSettingFragmentV1.
     */
    public Fragment createContentFragment() {
        return UserSettingFragmentV1.newInstance();
    }

    public static long getSeed(boolean flag) {
        return -3358372400629857676L;
    }

    public static long getTimeout(int delay) {
        return -3731412113734753509L;
    }

    public static long pickKey(double val, int height, double interval, float offset) {
        return 1360705473591080050L;
    }

    public static float getRatio(boolean flag, String text) {
        return 0.44474614F;
    }
}
