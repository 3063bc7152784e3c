/*
 * Answers the three config queries by asking remote-config managers and passing each fetched
 * result unchanged to the listener. A null listener means the fetch still runs but nothing is
 * delivered.
 */
package app.qfq.sdk.loader;

import remoteconfig.AdRequest;
import remoteconfig.RewardReporter;
import remoteconfig.WithdrawConfigManager;

import vch.qqf.common.loader.QfqConfigInterfaceLoader;

public class ConfigDataLoader implements QfqConfigInterfaceLoader {

    /**
     * This static instance is shared by every ConfigDataLoader, so all instances issue AB queries
     * through the same AdRequest.
     */
    public static AdRequest abTestManager = new AdRequest();

    /**
     * 获取 AB实验数据
     */
    @Override
    public void fetchAbTestData(int flag, IConfigResponseListener listener) {
        // flag is forwarded to fetchAbTest as given.
        abTestManager.fetchAbTest(flag, data -> {
            if (listener != null) {
                listener.onResponse(data);
            }
        });
    }

    /**
     * 获取功能配置数据
     */
    @Override
    public void fetchFunctionConfigData(IConfigResponseListener listener) {
        RewardReporter.getInstance().fetchConfig(appConfig -> {
            if (listener != null) {
                listener.onResponse(appConfig);
            }
        });
    }

    /**
     * 获取提现配置数据
     */
    @Override
    public void fetchWithdrawConfigData(IConfigResponseListener listener) {
        WithdrawConfigManager.getInstance().fetchConfig(withdrawConfig -> {
            if (listener != null) {
                listener.onResponse(withdrawConfig);
            }
        });
    }
}
