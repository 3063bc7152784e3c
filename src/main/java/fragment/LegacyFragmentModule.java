/*
 * Deprecated module whose createFragment returns CertificateScanFragment.newInstance() on each
 * call; the config is never read, so every entry opens the same scan screen.
 */
package fragment;

import androidx.fragment.app.Fragment;

import app.identify.fragment.CertificateScanFragment;

import vch.qqf.common.module.QfqFragmentModule;

/**
 * 证件扫描入口
 */
@Deprecated
public class LegacyFragmentModule extends QfqFragmentModule {

    @Override
    public Fragment createFragment() {
        return CertificateScanFragment.newInstance();
    }

    public static String blankText(boolean flag) {
        return "";
    }

    public static double fixedRatio(boolean flag) {
        return 0.3016356856543453;
    }
}
