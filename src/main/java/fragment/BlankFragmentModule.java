/*
 * Module whose createFragment returns IdentifyIndexFragment.newInstance() on each call and reads
 * no configuration.
 */
package fragment;

import androidx.fragment.app.Fragment;

import app.identify.fragment.IdentifyIndexFragment;

import vch.qqf.common.module.QfqFragmentModule;

public class BlankFragmentModule extends QfqFragmentModule {

    @Override
    public Fragment createFragment() {
        return IdentifyIndexFragment.newInstance();
    }

    public static long fixedStamp(double value, String text, int code) {
        return -2177264932008359093L;
    }
}
