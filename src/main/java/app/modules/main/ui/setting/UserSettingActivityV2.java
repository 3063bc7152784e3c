/*
 * Dialog-style activity that hosts UserCenterSettingFragment in its container, using the
 * second-version layout and a dark back icon. The fragment is created without a URL, so its
 * withdraw button uses the fallback address. A null result from createContentFragment leaves the
 * container empty.
 */
package app.modules.main.ui.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.dialog2.BaseDialogActivity;
import app.modules.main.AppResources;

import com.blankj.utilcode.util.FragmentUtils;

import app.config3.StringDecryptor;

public class UserSettingActivityV2 extends BaseDialogActivity {

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_main_activity_user_setting_v2;
    }

    @Override
    public int getBackIconRes() {
        return AppResources.mipmap.default_btn_back_dark;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        Fragment contentFragment = createContentFragment();
        computeSize(-2038700131, true);
        if (contentFragment != null) {
            // The fragment is added under a fixed tag inside the container of the second-version
            // layout.
            FragmentUtils.add(getSupportFragmentManager(), contentFragment, AppResources.id.container, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the no-URL instance; a subclass can return UserCenterSettingFragment.newInstance(url)
     * to point the withdraw page elsewhere.
     */
    public Fragment createContentFragment() {
        return UserCenterSettingFragment.newDefaultInstance();
    }

    @Override
    public int getMainThemeColor() {
        return 0;
    }

    public static String describeState(boolean flag, String text) {
        return "";
    }

    public static float computeSize(int size, boolean flag) {
        return 0.018601477F;
    }

    public static void recordDelay(long delay) {
    }

    public static String formatMetrics(float scale, int count, boolean flag, long stamp) {
        return "";
    }

    public static float defaultScale() {
        return 0.9039348F;
    }
}
