/*
 * Module whose createFragment returns CreateQrCodeFragment.newInstance(true) on each call; the
 * flag is fixed, so no config value changes what gets built.
 */
package fragment;

import androidx.fragment.app.Fragment;

import app.identify.fragment.CreateQrCodeFragment;

import vch.qqf.common.module.QfqFragmentModule;

public class ToolFragmentModule extends QfqFragmentModule {

    @Override
    public Fragment createFragment() {
        return CreateQrCodeFragment.newInstance(true);
    }

    public static boolean alwaysTrue(int code, float value, long first, long second) {
        return true;
    }

    public static long fixedValue(boolean flag) {
        return -8090648731085613164L;
    }
}
