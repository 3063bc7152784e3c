/*
 * Supplies the SDK's data loader: the config string comes from AppUtils.fetchConfig, and both flag
 * queries are hard-wired to return false.
 */
package app.qfq.sdk.loader;

import app.bridge.AppUtils;

import vch.qqf.common.loader.QfqDataLoader;

public class DataLoaderImpl implements QfqDataLoader {

    @Override
    public String getConfig() {
        return AppUtils.fetchConfig();
    }

    @Override
    public boolean isInstallExpired() {
        return false;
    }

    @Override
    public boolean isManualAdOpen() {
        return false;
    }
}
