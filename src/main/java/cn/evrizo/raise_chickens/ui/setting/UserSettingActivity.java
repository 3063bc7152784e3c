/*
 * Dialog-style activity for user settings: it shows activity_user_setting without padding and sets
 * up the toolbar back button during init.
 */
package cn.evrizo.raise_chickens.ui.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.dialog2.BaseDialogActivity;

import vch.qfq.raise_chickens.R;

public class UserSettingActivity extends BaseDialogActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public boolean isPaddingEnabled() {
        return false;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        setupToolbarBackButton();
    }

}
