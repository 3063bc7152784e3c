/*
 * Adds a teenagers-mode entry to the V1 user settings list and handles taps on it. buildItems
 * appends the entry after the base items only under a switch condition. handleItemAction handles
 * it only when the base class reports that it did not handle the item.
 */
package cn.evrizo.raise_chickens.ui.setting;

import android.content.Intent;
import android.os.Bundle;

import app.modules.main.ui.setting.UserSettingFragmentV1;

import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersOpenStatusActivity;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import app.ads2.StatsSwitch;

import app.bridge.AppUtils;

import settings.UserSetting;

import vch.qfq.raise_chickens.R;

public class UserSettingFragmentV2 extends UserSettingFragmentV1 {

    private static final String TAG = UserSettingFragmentV2.class.getSimpleName();

    /**
     * The bundle is empty; the fragment takes no parameters.
     */
    public static UserSettingFragmentV2 newInstance() {
        Bundle args = new Bundle();
        UserSettingFragmentV2 fragment = new UserSettingFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean handleItemAction(String item) {

        // The base class gets first claim on every key, so a base item named "teenagers_mode"
        // would win over this case.
        boolean actionDone = super.handleItemAction(item);

        if (!actionDone) {
            switch (item) {
                case "teenagers_mode":
                    // 1 when a teenagers-mode password has been set
                    int intentStatus = StringUtils.isEmpty(MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD")) ? 0 : 1;
                    Intent intent = new Intent(getContext(), TeenagersOpenStatusActivity.class);
                    intent.putExtra("status", intentStatus);
                    startActivity(intent);
                    return true;
            }
        }

        // Any key that neither level handles returns the base result, which is false at this
        // point.
        return actionDone;
    }

    @Override
    public void buildItems() {
        super.buildItems();

        String switchValue = AppUtils.getSwitchValue();
        // A null or empty switch value hides the entry; otherwise it appears only for "0" while
        // StatsSwitch is enabled.
        if (!StringUtils.isEmpty(switchValue)) {
            if (switchValue.equals("0") && StatsSwitch.isEnabled()) {
                items.add(new UserSetting("青少年模式", "teenagers_mode", R.drawable.user_teenagers_icon, ""));
            }
        }
    }

}
